package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Holder for one recent-call row: a check box, three images, name and time texts, and a plain
 * view. It has no bind or inflate, so callers supply every view and no id is verified.
 */
public final class RecentCallItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final AppCompatImageView ivCallType;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivMiniCallType;

  @NonNull
  public final AppCompatTextView tvRecentContactName;

  @NonNull
  public final AppCompatTextView tvRecentTime;

  @NonNull
  public final View view;

  public RecentCallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull AppCompatImageView ivCallType,
      @NonNull AppCompatImageView ivMenu, @NonNull AppCompatImageView ivMiniCallType,
      @NonNull AppCompatTextView tvRecentContactName, @NonNull AppCompatTextView tvRecentTime,
      @NonNull View view) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivCallType = ivCallType;
    this.ivMenu = ivMenu;
    this.ivMiniCallType = ivMiniCallType;
    this.tvRecentContactName = tvRecentContactName;
    this.tvRecentTime = tvRecentTime;
    this.view = view;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
