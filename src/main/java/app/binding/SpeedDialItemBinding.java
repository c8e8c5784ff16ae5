package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One speed-dial row: index and contact-name texts, a cancel image and a plain view. Built only by
 * the constructor, which does no checking.
 */
public final class SpeedDialItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final View view;

  public SpeedDialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatTextView tvContactName,
      @NonNull AppCompatTextView tvIndex, @NonNull View view) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvContactName = tvContactName;
    this.tvIndex = tvIndex;
    this.view = view;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
