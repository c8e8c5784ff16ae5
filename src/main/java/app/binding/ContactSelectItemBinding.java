/*
 * Gives typed access to the views of item_contact_data. inflate builds the tree under an optional
 * parent and can attach the root to it, then passes the root to bind. bind checks four child ids
 * in order and throws with the resource name of the first one missing. The root is cast to
 * ConstraintLayout only when the binding is built.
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

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ContactSelectItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final AppCompatImageView ivContactImg;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final View view;

  /**
   * Stores references unchecked; bind is the path that ensures all are non-null.
   */
  public ContactSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull AppCompatImageView ivContactImg,
      @NonNull AppCompatTextView nameText, @NonNull View view) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivContactImg = ivContactImg;
    this.nameText = nameText;
    this.view = view;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match that container. attachToRoot
    // is false so inflate returns the item root itself rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(LayoutIds.item_contact_data, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; with
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing, the root has already been added to
    // parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up the views of item_contact_data by id; throws naming the first one missing.
   */
  @NonNull
  public static ContactSelectItemBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    missingId: {
      id = ViewIds.checkBox;
      MaterialCheckBox checkBox = (MaterialCheckBox) UiHelpers.findChildViewById(id, rootView);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.ivContactImg;
      AppCompatImageView ivContactImg = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivContactImg == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      AppCompatTextView nameText = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (nameText == null) {
        break missingId;
      }

      // view is read without a cast, so any View subclass with this id passes; only its absence
      // fails.
      id = ViewIds.view;
      View view = UiHelpers.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all lookups, so a root of
      // another type fails with ClassCastException instead of the missing-view message.
      return new ContactSelectItemBinding((ConstraintLayout) rootView, checkBox, ivContactImg,
          nameText, view);
    }
    // Example: if nameText is absent, checkBox and ivContactImg are found first, and the message
    // ends with ":id/nameText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
