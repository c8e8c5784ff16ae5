/*
 * Binds an item_recent_data row: a checkbox, three images, a contact name, a time and a plain
 * View, under a ConstraintLayout root. bind checks the seven ids in order, and the first one that
 * finds no view ends in a NullPointerException with its resource name. There is no inflate, so the
 * caller inflates the row first and then passes its root to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.ViewIds;

import com.google.android.material.checkbox.MaterialCheckBox;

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

  /**
   * Typed only as View, so any widget class with this id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Stores the references as given; bind is the path that checks every one for null.
   */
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

  /**
   * Looks up the views of item_recent_data by id; throws naming the first one missing.
   */
  @NonNull
  public static RecentCallItemBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    missingId: {
      // The checkbox is checked first, so it is the one reported when several views are missing.
      id = ViewIds.checkBox;
      MaterialCheckBox checkBox = (MaterialCheckBox) UiHelpers.findChildViewById(id, rootView);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.ivCallType;
      AppCompatImageView ivCallType = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivCallType == null) {
        break missingId;
      }

      id = ViewIds.ivMenu;
      AppCompatImageView ivMenu = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivMenu == null) {
        break missingId;
      }

      // ivMiniCallType is a separate id from ivCallType, and both must be present for bind to
      // succeed.
      id = ViewIds.ivMiniCallType;
      AppCompatImageView ivMiniCallType = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivMiniCallType == null) {
        break missingId;
      }

      id = ViewIds.tvRecentContactName;
      AppCompatTextView tvRecentContactName = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvRecentContactName == null) {
        break missingId;
      }

      id = ViewIds.tvRecentTime;
      AppCompatTextView tvRecentTime = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvRecentTime == null) {
        break missingId;
      }

      // This is the last lookup. It has no cast, so only a missing view fails here and a view of
      // the wrong class cannot.
      id = ViewIds.view;
      View view = UiHelpers.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }

      // The root cast is the only cast left; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new RecentCallItemBinding((ConstraintLayout) rootView, checkBox, ivCallType, ivMenu,
          ivMiniCallType, tvRecentContactName, tvRecentTime, view);
    }
    // Reached only by a break, so id holds the first lookup that returned null, for example one
    // ending in id/ivMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
