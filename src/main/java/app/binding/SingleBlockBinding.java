/*
 * Binds dialog_single_block: a dialog image, and cancel, message, phone-number, positive and title
 * texts under a LinearLayoutCompat root. inflate creates the tree with no parent and passes it to
 * bind. bind checks the six ids in order. The first id that finds no view leaves the labelled
 * block, and its resource name is thrown in a NullPointerException. Callers set the texts and
 * click handlers through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

public final class SingleBlockBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDialogImg;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvPhoneNo;

  @NonNull
  public final AppCompatTextView tvPositive;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the six views and the root without checking them; bind is the path that guarantees each
   * is non-null.
   */
  public SingleBlockBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivDialogImg, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvPhoneNo,
      @NonNull AppCompatTextView tvPositive, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivDialogImg = ivDialogImg;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvPhoneNo = tvPhoneNo;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied against any container,
    // and nothing is attached.
    return bind(inflater.inflate(LayoutIds.dialog_single_block, null, false));
  }

  /**
   * Looks up the views of dialog_single_block by id; throws naming the first one missing.
   */
  @NonNull
  public static SingleBlockBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    missingId: {
      // The image is checked first, so it is the one reported when several views are missing.
      id = ViewIds.ivDialogImg;
      AppCompatImageView ivDialogImg = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivDialogImg == null) {
        break missingId;
      }

      // Uses the camel-case id tvCancel, while SimChooserBinding reads tv_cancel. This layout must
      // define the camel-case spelling.
      id = ViewIds.tvCancel;
      AppCompatTextView tvCancel = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvMsg;
      AppCompatTextView tvMsg = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvMsg == null) {
        break missingId;
      }

      // The phone-number text is a separate id from tvMsg, and both must exist for bind to
      // succeed.
      id = ViewIds.tvPhoneNo;
      AppCompatTextView tvPhoneNo = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = ViewIds.tvPositive;
      AppCompatTextView tvPositive = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvPositive == null) {
        break missingId;
      }

      // This is the last of six lookups; here the title id is camel-case tvTitle, not tv_title.
      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the dialog root is not a LinearLayoutCompat.
      return new SingleBlockBinding((LinearLayoutCompat) rootView, ivDialogImg, tvCancel, tvMsg,
          tvPhoneNo, tvPositive, tvTitle);
    }
    // For example, a layout without a phone-number text yields a name ending in id/tvPhoneNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
