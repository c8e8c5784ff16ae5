/*
 * Holds typed final references for a row of an image, a number text, a name text and a plain view.
 * With no inflate or bind, callers resolve the views themselves and pass them to the constructor,
 * which stores them unchecked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContactItemBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final AppCompatTextView tvDialContactNO;

  @NonNull
  public final AppCompatTextView tvDialContactName;

  @NonNull
  public final View view;

  /**
   * Arguments are assigned field by field as given; swapping tvDialContactNO and tvDialContactName
   * would still compile, since both are AppCompatTextView.
   */
  public ContactItemBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivContact,
      @NonNull AppCompatTextView tvDialContactNO, @NonNull AppCompatTextView tvDialContactName,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivContact = ivContact;
    this.tvDialContactNO = tvDialContactNO;
    this.tvDialContactName = tvDialContactName;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
