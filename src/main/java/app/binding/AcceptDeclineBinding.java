/*
 * Holds a ConstraintLayout root and five child views, every one passed in by the caller; nothing
 * here inflates a layout or looks views up by id.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AcceptDeclineBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icAccept;

  @NonNull
  public final AppCompatImageView icDecline;

  @NonNull
  public final LinearLayoutCompat llMsg;

  @NonNull
  public final ConstraintLayout lyAccept;

  @NonNull
  public final ConstraintLayout lyDecline;

  /**
   * Stores the references as given; nothing checks that the children sit inside rootView.
   */
  public AcceptDeclineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icAccept, @NonNull AppCompatImageView icDecline,
      @NonNull LinearLayoutCompat llMsg, @NonNull ConstraintLayout lyAccept,
      @NonNull ConstraintLayout lyDecline) {
    this.rootView = rootView;
    this.icAccept = icAccept;
    this.icDecline = icDecline;
    this.llMsg = llMsg;
    this.lyAccept = lyAccept;
    this.lyDecline = lyDecline;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Returns the same object as getRootView: the root to attach when showing this layout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
