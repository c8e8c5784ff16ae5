/*
 * Inflates the item_contact_info layout under an optional LinearLayoutCompat parent and resolves
 * six child views by id into final fields. Lookups run in a fixed order and stop at the first
 * absent id, which is then reported by resource name in a NullPointerException. Only when every
 * view is found is the instance built, with the root cast to ConstraintLayout. No child here is
 * the root itself; contactNumbersHolder is looked up as a separate child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;
import com.MiviLix.utility.UiHelpers;

public final class ContactInfoItemBinding {
  /**
   * Private root, exposed through getRoot so the caller can place the inflated item in its parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contactNumberType;

  @NonNull
  public final LinearLayoutCompat contactNumbersHolder;

  @NonNull
  public final AppCompatImageView ivBlock;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final AppCompatTextView tvContactNo;

  /**
   * Plain View, so no cast is applied and any view class carrying this id is accepted.
   */
  @NonNull
  public final View view;

  public ContactInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contactNumberType,
      @NonNull LinearLayoutCompat contactNumbersHolder, @NonNull AppCompatImageView ivBlock,
      @NonNull AppCompatImageView ivPhone, @NonNull AppCompatTextView tvContactNo,
      @NonNull View view) {
    this.rootView = rootView;
    this.contactNumberType = contactNumberType;
    this.contactNumbersHolder = contactNumbersHolder;
    this.ivBlock = ivBlock;
    this.ivPhone = ivPhone;
    this.tvContactNo = tvContactNo;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable LinearLayoutCompat parent) {
    View root = inflater.inflate(LayoutIds.item_contact_info, parent, false);
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = ViewIds.contactNumberType;
      // Each lookup casts to the field type; a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      AppCompatTextView contactNumberType = (AppCompatTextView) UiHelpers.findChildViewById(id, root);
      if (contactNumberType == null) {
        break missingId;
      }

      id = ViewIds.contactNumbersHolder;
      LinearLayoutCompat contactNumbersHolder = (LinearLayoutCompat) UiHelpers.findChildViewById(id, root);
      if (contactNumbersHolder == null) {
        break missingId;
      }

      id = ViewIds.ivBlock;
      AppCompatImageView ivBlock = (AppCompatImageView) UiHelpers.findChildViewById(id, root);
      if (ivBlock == null) {
        break missingId;
      }

      id = ViewIds.ivPhone;
      AppCompatImageView ivPhone = (AppCompatImageView) UiHelpers.findChildViewById(id, root);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIds.tvContactNo;
      AppCompatTextView tvContactNo = (AppCompatTextView) UiHelpers.findChildViewById(id, root);
      if (tvContactNo == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = UiHelpers.findChildViewById(id, root);
      if (view == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new ContactInfoItemBinding((ConstraintLayout) root, contactNumberType,
          contactNumbersHolder, ivBlock, ivPhone, tvContactNo, view);
    }
    // Reached only through a break; e.g. if ivBlock and ivPhone are both absent, ivBlock is named
    // because it is checked first.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
