package app.binding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the title-editing dialog's views. No lookup happens here, so the caller must pass the
 * views of that layout. The non-null markers are not checked at run time.
 */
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
}
