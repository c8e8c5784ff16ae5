/*
 * Inflates dialog_set_default_call and keeps its LinearLayoutCompat root, a RadioGroup, a dialog
 * image, and cancel, delete and title texts. inflate checks the five ids in order, inline without
 * a bind method. The first id that finds no view leaves the labelled block, and its resource name
 * is thrown in a NullPointerException.
 */
package app.binding;

import static com.MiviLix.utility.UiHelpers.findChildViewById;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

public final class SetDefaultCallDialogBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The group that holds the choices; the lookup only finds it and adds no buttons.
   */
  @NonNull
  public final RadioGroup dialogRadioGroup;

  @NonNull
  public final AppCompatImageView ivDialogImg;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the views without checking them; inflate is the path that checks each one for null
   * first.
   */
  public SetDefaultCallDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioGroup dialogRadioGroup, @NonNull AppCompatImageView ivDialogImg,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dialogRadioGroup = dialogRadioGroup;
    this.ivDialogImg = ivDialogImg;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SetDefaultCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    int id;
    // With a null parent, the root's layout_* attributes are not applied against any container,
    // and nothing is attached.
    View rootView = inflater.inflate(LayoutIds.dialog_set_default_call, null, false);
    // Breaks out with the id of the first missing child view
    missingId: {
      // The radio group is checked first, so it is the one reported when several views are
      // missing.
      id = ViewIds.dialog_radio_group;
      RadioGroup dialogRadioGroup = (RadioGroup) findChildViewById(id, rootView);
      if (dialogRadioGroup == null) {
        break missingId;
      }

      id = ViewIds.ivDialogImg;
      AppCompatImageView ivDialogImg = (AppCompatImageView) findChildViewById(id, rootView);
      if (ivDialogImg == null) {
        break missingId;
      }

      // tvCancel and tvDelete use camel-case ids, while the title below uses tv_title, so both
      // spellings must be defined in ViewIds.
      id = ViewIds.tvCancel;
      AppCompatTextView tvCancel = (AppCompatTextView) findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvDelete;
      AppCompatTextView tvDelete = (AppCompatTextView) findChildViewById(id, rootView);
      if (tvDelete == null) {
        break missingId;
      }

      // This is the last lookup; here the title is cast to AppCompatTextView, unlike the
      // MaterialTextView cast in SimChooserBinding.
      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the dialog root is not a LinearLayoutCompat.
      return new SetDefaultCallDialogBinding((LinearLayoutCompat) rootView, dialogRadioGroup,
          ivDialogImg, tvCancel, tvDelete, tvTitle);
    }
    // For example, a layout without a delete text yields a name ending in id/tvDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
