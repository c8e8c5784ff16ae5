/*
 * Binds the item_phone_no_selection row: a number-type label, a phone container, a radio button
 * and the number text, under a ConstraintLayout. inflate creates the row and delegates to bind.
 * bind checks four ids in order and also exposes the root itself as lyNumberHolder. The first id
 * that finds no view is named in a NullPointerException.
 */
package app.binding;

import static com.MiviLix.utility.UiHelpers.findChildViewById;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class PhoneNoSelectionItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView contactNumberType;

  @NonNull
  public final LinearLayoutCompat llPhoneView;

  /**
   * Holds the same object as rootView, because bind passes the root in for both.
   */
  @NonNull
  public final ConstraintLayout lyNumberHolder;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final MaterialTextView tvContactNumber;

  public PhoneNoSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView contactNumberType, @NonNull LinearLayoutCompat llPhoneView,
      @NonNull ConstraintLayout lyNumberHolder, @NonNull MaterialRadioButton radioButton,
      @NonNull MaterialTextView tvContactNumber) {
    this.rootView = rootView;
    this.contactNumberType = contactNumberType;
    this.llPhoneView = llPhoneView;
    this.lyNumberHolder = lyNumberHolder;
    this.radioButton = radioButton;
    this.tvContactNumber = tvContactNumber;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Accepts a view inflated elsewhere, such as one a list recycles, as long as it carries these
   * four ids.
   */
  @NonNull
  public static PhoneNoSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing child view
    missingId: {
      // The type label is checked first, so it is reported when several views are missing.
      id = ViewIds.contact_number_type;
      MaterialTextView contactNumberType = (MaterialTextView) findChildViewById(id, rootView);
      if (contactNumberType == null) {
        break missingId;
      }

      id = ViewIds.ll_phone_view;
      LinearLayoutCompat llPhoneView = (LinearLayoutCompat) findChildViewById(id, rootView);
      if (llPhoneView == null) {
        break missingId;
      }

      // This cast is placed between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before radio_button is checked.
      ConstraintLayout lyNumberHolder = (ConstraintLayout) rootView;

      id = ViewIds.radio_button;
      MaterialRadioButton radioButton = (MaterialRadioButton) findChildViewById(id, rootView);
      if (radioButton == null) {
        break missingId;
      }

      // The number text is typed MaterialTextView here; the same id is cast to AppCompatTextView
      // in ContactNumberItemBinding, so each layout must use a class that fits its own binding.
      id = ViewIds.tv_contact_number;
      MaterialTextView tvContactNumber = (MaterialTextView) findChildViewById(id, rootView);
      if (tvContactNumber == null) {
        break missingId;
      }

      // The root is cast again for the private field; it is the same object as lyNumberHolder.
      return new PhoneNoSelectionItemBinding((ConstraintLayout) rootView, contactNumberType,
          llPhoneView, lyNumberHolder, radioButton, tvContactNumber);
    }
    // Reached only by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoneNoSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the caller adds the row to its container; parent only supplies
    // layout params.
    View root = inflater.inflate(LayoutIds.item_phone_no_selection, parent, false);
    return bind(root);
  }
}
