/*
 * Holds typed references to a ConstraintLayout row with an image, a name, a date, a time and a
 * plain View. Building one requires the constructor, so the caller must find all five children and
 * the root itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemRecentCallDialpadBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRecentContact;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDialRecentName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Typed only as View, so any widget class with this role is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Stores the references without checking them against any layout or for null.
   */
  public ItemRecentCallDialpadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRecentContact, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDialRecentName, @NonNull AppCompatTextView tvTime,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivRecentContact = ivRecentContact;
    this.tvDate = tvDate;
    this.tvDialRecentName = tvDialRecentName;
    this.tvTime = tvTime;
    this.view = view;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
