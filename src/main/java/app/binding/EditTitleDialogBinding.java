/*
 * Builds typed references for dialog_custom_lable: an edit text, the TextInputLayout around it,
 * and cancel and positive text views under a LinearLayoutCompat root. inflate creates the tree
 * with no parent and passes it to bind. bind checks the four ids in order and throws
 * NullPointerException naming the first one missing. Callers show the root from getRoot and read
 * the public fields for input and clicks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTitleDialogBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvPositive;

  /**
   * Stores the views without checking them; bind is the path that guarantees they are non-null.
   */
  public EditTitleDialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etTitle,
      @NonNull TextInputLayout titleLayout, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvPositive) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.titleLayout = titleLayout;
    this.tvCancel = tvCancel;
    this.tvPositive = tvPositive;
  }

  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_* attributes on the layout's root are not resolved against any
    // container, and nothing is attached.
    return bind(inflater.inflate(LayoutIds.dialog_custom_lable, null, false));
  }

  /**
   * Looks up the views of dialog_custom_lable by id; throws naming the first one missing.
   */
  @NonNull
  public static EditTitleDialogBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    missingId: {
      // The text field is checked first, so a layout missing every view reports etTitle.
      id = ViewIds.etTitle;
      EditText etTitle = (EditText) UiHelpers.findChildViewById(id, rootView);
      if (etTitle == null) {
        break missingId;
      }

      // The TextInputLayout is looked up by its own id rather than taken from etTitle's parent, so
      // both ids must exist in the layout.
      id = ViewIds.titleLayout;
      TextInputLayout titleLayout = (TextInputLayout) UiHelpers.findChildViewById(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      AppCompatTextView tvCancel = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, the block reaches the return.
      id = ViewIds.tvPositive;
      AppCompatTextView tvPositive = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvPositive == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new EditTitleDialogBinding((LinearLayoutCompat) rootView, etTitle, titleLayout,
          tvCancel, tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
