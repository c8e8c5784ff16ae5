/*
 * Wraps an already inflated tree for a row with a checkbox and a number text. bind looks up those
 * two by id, stops at the first absent one and throws naming it. The root is not looked up but
 * cast and used for both rootView and contactNumberHolder. There is no inflate, so the caller
 * supplies the tree.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import app.dialer.res.ViewIds;
import com.MiviLix.utility.UiHelpers;

public final class ContactNumberItemBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxItem;

  /**
   * Always the same object as rootView when the binding is built through bind.
   */
  @NonNull
  public final ConstraintLayout contactNumberHolder;

  @NonNull
  public final MaterialTextView tvContactNumber;

  public ContactNumberItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkboxItem, @NonNull ConstraintLayout contactNumberHolder,
      @NonNull MaterialTextView tvContactNumber) {
    this.rootView = rootView;
    this.checkboxItem = checkboxItem;
    this.contactNumberHolder = contactNumberHolder;
    this.tvContactNumber = tvContactNumber;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactNumberItemBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = ViewIds.checkboxItem;
      MaterialCheckBox checkboxItem = (MaterialCheckBox) UiHelpers.findChildViewById(id, rootView);
      if (checkboxItem == null) {
        break missingId;
      }

      // The cast runs after checkboxItem is found but before tvContactNumber is checked, so a root
      // that is not a ConstraintLayout throws ClassCastException even if tvContactNumber is also
      // missing.
      ConstraintLayout contactNumberHolder = (ConstraintLayout) rootView;

      id = ViewIds.tvContactNumber;
      MaterialTextView tvContactNumber = (MaterialTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvContactNumber == null) {
        break missingId;
      }

      return new ContactNumberItemBinding2(contactNumberHolder, checkboxItem,
          contactNumberHolder, tvContactNumber);
    }
    // id holds whichever of the two lookups returned null, the checkbox taking precedence when
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
