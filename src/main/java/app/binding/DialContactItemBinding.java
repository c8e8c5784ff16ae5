package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one dialled-contact row; every reference is set once in the constructor and
 * never reassigned.
 */
public final class DialContactItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatTextView tvDialContactNO;

  @NonNull
  public final AppCompatTextView tvDialContactName;

  @NonNull
  public final View view;

  public DialContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatTextView tvDialContactNO,
      @NonNull AppCompatTextView tvDialContactName, @NonNull View view) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvDialContactNO = tvDialContactNO;
    this.tvDialContactName = tvDialContactName;
    this.view = view;
  }

  /**
   * Returns the row's outermost layout, which is the view to attach or hand to a list holder.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

}
