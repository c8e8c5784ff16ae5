/*
 * Holds references to the views of one call-log row so callers can set them directly instead of
 * searching by id each time. It has no bind or inflate method, so whoever builds it must find
 * every view and pass them all to the constructor. The root stays private and is reached only
 * through getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CallLogItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCallType;

  @NonNull
  public final AppCompatTextView tvCallTime;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvPhoneNo;

  @NonNull
  public final View view;

  public CallLogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCallType, @NonNull AppCompatTextView tvCallTime,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvPhoneNo,
      @NonNull View view) {
    // No null check runs here; @NonNull is only an annotation read by tools, so a null argument is
    // stored as given.
    this.rootView = rootView;
    this.ivCallType = ivCallType;
    this.tvCallTime = tvCallTime;
    this.tvDuration = tvDuration;
    this.tvPhoneNo = tvPhoneNo;
    this.view = view;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

}
