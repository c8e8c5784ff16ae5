/*
 * Wraps an already inflated tree whose root is a LinearLayout, resolving an OK text, an EditText
 * and a TextInputLayout by id into final fields. bind checks them in that order and throws at the
 * first absent id with its resource name. There is no inflate, so the caller inflates the layout
 * and passes its root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.ViewIds;

import com.google.android.material.textfield.TextInputLayout;

public final class NewMessageDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnOk;

  /**
   * Typed as the framework EditText, so any subclass found under this id, a TextInputEditText
   * included, passes the cast.
   */
  @NonNull
  public final EditText etNewMessage;

  @NonNull
  public final TextInputLayout titleLayout;

  public NewMessageDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnOk,
      @NonNull EditText etNewMessage, @NonNull TextInputLayout titleLayout) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etNewMessage = etNewMessage;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the views of dialog_add_message by id; throws naming the first one missing.
   */
  @NonNull
  public static NewMessageDialogBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    missingId: {
      id = ViewIds.btnOk;
      AppCompatTextView btnOk = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (btnOk == null) {
        break missingId;
      }

      id = ViewIds.etNewMessage;
      EditText etNewMessage = (EditText) UiHelpers.findChildViewById(id, rootView);
      if (etNewMessage == null) {
        break missingId;
      }

      id = ViewIds.titleLayout;
      TextInputLayout titleLayout = (TextInputLayout) UiHelpers.findChildViewById(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; a root of another
      // class throws ClassCastException here.
      return new NewMessageDialogBinding((LinearLayout) rootView, btnOk, etNewMessage, titleLayout);
    }
    // e.g. with btnOk present and etNewMessage absent, titleLayout is never looked up and the
    // message names etNewMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
