/*
 * Binds an item_speed_dial row: a cancel image, a contact name, an index text and a plain View,
 * under a ConstraintLayout root. There is no inflate, so the caller inflates the row and passes
 * its root to bind. bind checks the four ids in order, and the first one that finds no view is
 * named in a NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.ViewIds;

public final class SpeedDialItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final AppCompatTextView tvIndex;

  /**
   * Typed only as View, so any widget class with this id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Stores the references as given; bind is the path that checks each one for null first.
   */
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

  /**
   * Looks up the views of item_speed_dial by id; throws naming the first one missing.
   */
  @NonNull
  public static SpeedDialItemBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    missingId: {
      // The cancel image is checked first, so it is the one reported when several views are
      // missing.
      id = ViewIds.ivCancel;
      AppCompatImageView ivCancel = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.tvContactName;
      AppCompatTextView tvContactName = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvContactName == null) {
        break missingId;
      }

      id = ViewIds.tvIndex;
      AppCompatTextView tvIndex = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvIndex == null) {
        break missingId;
      }

      // This is the last lookup. It has no cast, so only a missing view fails here and a view of
      // the wrong class cannot.
      id = ViewIds.view;
      View view = UiHelpers.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row root is not a ConstraintLayout.
      return new SpeedDialItemBinding((ConstraintLayout) rootView, ivCancel, tvContactName, tvIndex,
          view);
    }
    // Reached only by a break, so id is the first lookup that returned null, for example one
    // ending in id/tvIndex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
