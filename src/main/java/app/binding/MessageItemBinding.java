/*
 * Holds a ConstraintLayout row with a cancel image, a message text and a plain View. The caller
 * builds it directly through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MessageItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final View view;

  /**
   * Does no lookup or null check; the caller supplies every view.
   */
  public MessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatTextView tvMessage,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvMessage = tvMessage;
    this.view = view;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
