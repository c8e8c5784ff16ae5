package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The root is a plain LinearLayout and the input a plain EditText, not AppCompat types. The views
 * passed in must match these exact types.
 */
public final class NewMessageDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnOk;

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
}
