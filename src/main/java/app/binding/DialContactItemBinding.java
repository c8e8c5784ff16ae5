/*
 * Gives typed access to the views of the item_blocked_number layout. inflate builds the tree under
 * an optional parent, adds it to that parent only on request, and passes the root to bind. bind
 * checks four child ids in order and throws with the resource name of the first one missing. The
 * root is cast to ConstraintLayout only at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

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

  /**
   * Stores each reference unchecked; bind guarantees presence, this constructor does not.
   */
  public DialContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatTextView tvDialContactNO,
      @NonNull AppCompatTextView tvDialContactName, @NonNull View view) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvDialContactNO = tvDialContactNO;
    this.tvDialContactName = tvDialContactName;
    this.view = view;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root, not the parent; the parent argument
    // only shapes the layout params.
    View root = inflater.inflate(LayoutIds.item_blocked_number, parent, false);
    // A true flag with a null parent makes parent.addView throw before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after any addView, a missing child leaves the root already attached to
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Looks up the views of item_blocked_number by id; throws naming the first one missing.
   */
  @NonNull
  public static DialContactItemBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    missingId: {
      id = ViewIds.ivCancel;
      AppCompatImageView ivCancel = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivCancel == null) {
        break missingId;
      }

      // The id entry keeps the field's spelling with the capital NO, so an error shows
      // tvDialContactNO.
      id = ViewIds.tvDialContactNO;
      AppCompatTextView tvDialContactNO = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvDialContactNO == null) {
        break missingId;
      }

      id = ViewIds.tvDialContactName;
      AppCompatTextView tvDialContactName = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvDialContactName == null) {
        break missingId;
      }

      // Fetched without a cast, so any View subclass with this id satisfies the check.
      id = ViewIds.view;
      View view = UiHelpers.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }

      // The root cast runs only here; a non-ConstraintLayout root passes all four lookups and then
      // fails with ClassCastException.
      return new DialContactItemBinding((ConstraintLayout) rootView, ivCancel, tvDialContactNO,
          tvDialContactName, view);
    }
    // Example: if tvDialContactName is the first id not found, the message ends with
    // ":id/tvDialContactName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
