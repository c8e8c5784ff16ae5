/*
 * Inflates the item_radio_data layout and keeps typed references to its root, a radio button and a
 * number text view. inflate is the only factory: it looks up each child by id in a fixed order.
 * The first lookup that returns null jumps past the return, and that id's resource name goes into
 * a NullPointerException.
 */
package app.binding;

import static com.MiviLix.utility.UiHelpers.findChildViewById;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ContactNumberItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because inflate passes the inflated root in for both.
   */
  @NonNull
  public final ConstraintLayout lyNumberHolder;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final AppCompatTextView tvContactNumber;

  public ContactNumberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyNumberHolder, @NonNull MaterialRadioButton radioButton,
      @NonNull AppCompatTextView tvContactNumber) {
    this.rootView = rootView;
    this.lyNumberHolder = lyNumberHolder;
    this.radioButton = radioButton;
    this.tvContactNumber = tvContactNumber;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    int id;
    // attachToRoot is false, so parent only supplies layout params and the caller must add the
    // returned root to a parent itself.
    View rootView = inflater.inflate(LayoutIds.item_radio_data, parent, false);
    // The root serves as lyNumberHolder; the cast throws ClassCastException before any lookup if
    // the layout root is not a ConstraintLayout.
    ConstraintLayout lyNumberHolder = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing child view
    missingId: {
      id = ViewIds.radio_button;
      MaterialRadioButton radioButton = (MaterialRadioButton) findChildViewById(id, rootView);
      if (radioButton == null) {
        break missingId;
      }

      id = ViewIds.tv_contact_number;
      AppCompatTextView tvContactNumber = (AppCompatTextView) findChildViewById(id, rootView);
      if (tvContactNumber == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null.
      return new ContactNumberItemBinding((ConstraintLayout) rootView, lyNumberHolder, radioButton,
          tvContactNumber);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
