/*
 * Gives typed access to the views of item_conference_list. There is no inflate method, so the
 * caller inflates the layout and passes the root to bind. bind checks three child ids in order and
 * throws with the resource name of the first one missing. The root is stored both privately and as
 * itemContactFrame.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.ViewIds;

import com.google.android.material.textview.MaterialTextView;

public final class ContactItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCallEnd;

  @NonNull
  public final ConstraintLayout itemContactFrame;

  @NonNull
  public final AppCompatImageView itemContactImage;

  @NonNull
  public final MaterialTextView itemContactName;

  /**
   * Stores the references as given; itemContactFrame and rootView are expected to be the same
   * object when built by bind.
   */
  public ContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCallEnd, @NonNull ConstraintLayout itemContactFrame,
      @NonNull AppCompatImageView itemContactImage, @NonNull MaterialTextView itemContactName) {
    this.rootView = rootView;
    this.imgCallEnd = imgCallEnd;
    this.itemContactFrame = itemContactFrame;
    this.itemContactImage = itemContactImage;
    this.itemContactName = itemContactName;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the views of item_conference_list by id; throws naming the first one missing.
   */
  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    missingId: {
      id = ViewIds.img_call_end;
      AppCompatImageView imgCallEnd = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (imgCallEnd == null) {
        break missingId;
      }

      // itemContactFrame is the root itself.
      ConstraintLayout itemContactFrame = (ConstraintLayout) rootView;

      // The root cast for itemContactFrame runs between the first and second lookups, so a root
      // that is not a ConstraintLayout fails with ClassCastException only if img_call_end was
      // found.
      id = ViewIds.item_contact_image;
      AppCompatImageView itemContactImage = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (itemContactImage == null) {
        break missingId;
      }

      // A view with this id that is not a MaterialTextView fails the cast with ClassCastException,
      // not the missing-view exception.
      id = ViewIds.item_contact_name;
      MaterialTextView itemContactName = (MaterialTextView) UiHelpers.findChildViewById(id, rootView);
      if (itemContactName == null) {
        break missingId;
      }

      // The first two arguments refer to the same object, so getRoot() and itemContactFrame are
      // identical for any binding built here.
      return new ContactItemBinding((ConstraintLayout) rootView, imgCallEnd, itemContactFrame,
          itemContactImage, itemContactName);
    }
    // Example: if only item_contact_name is absent, the first two lookups succeed, and the message
    // ends with ":id/item_contact_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
