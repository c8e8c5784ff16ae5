/*
 * Inflates the dialog_custom layout with no parent and resolves its image, title, message and two
 * action texts into final fields. Lookups run in a fixed order and abort at the first absent id,
 * which is reported by resource name. Otherwise the root, cast to LinearLayoutCompat, and the five
 * views build the instance. There is no bind, so only trees this class inflates are checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;
import com.MiviLix.utility.UiHelpers;

public final class CustomDialogBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDialogImg;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvPositive;

  @NonNull
  public final AppCompatTextView tvTitle;

  public CustomDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivDialogImg, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvPositive,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivDialogImg = ivDialogImg;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and its layout_ attributes yield no
    // LayoutParams; the caller must place getRoot() in a dialog or other parent.
    View root = inflater.inflate(LayoutIds.dialog_custom, null, false);
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = ViewIds.ivDialogImg;
      // A view of another class under this id throws ClassCastException, not the missing-view
      // NullPointerException.
      AppCompatImageView ivDialogImg = (AppCompatImageView) UiHelpers.findChildViewById(id, root);
      if (ivDialogImg == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      AppCompatTextView tvCancel = (AppCompatTextView) UiHelpers.findChildViewById(id, root);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvMsg;
      AppCompatTextView tvMsg = (AppCompatTextView) UiHelpers.findChildViewById(id, root);
      if (tvMsg == null) {
        break missingId;
      }

      id = ViewIds.tvPositive;
      AppCompatTextView tvPositive = (AppCompatTextView) UiHelpers.findChildViewById(id, root);
      if (tvPositive == null) {
        break missingId;
      }

      // tvTitle is checked last, so it is reported only when every earlier view is present.
      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) UiHelpers.findChildViewById(id, root);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all lookups; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new CustomDialogBinding((LinearLayoutCompat) root, ivDialogImg, tvCancel, tvMsg,
          tvPositive, tvTitle);
    }
    // e.g. if tvMsg and tvPositive are both absent, the message names tvMsg, the earlier lookup,
    // and tvPositive is never checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
