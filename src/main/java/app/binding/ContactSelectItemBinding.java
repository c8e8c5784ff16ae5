package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Holds the views of one selectable contact row, with a check box kept beside the image and name.
 */
public final class ContactSelectItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final AppCompatImageView ivContactImg;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final View view;

  /**
   * Arguments are assigned in declared order; all are required and none is checked at runtime
   * beyond the annotations.
   */
  public ContactSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull AppCompatImageView ivContactImg,
      @NonNull AppCompatTextView nameText, @NonNull View view) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivContactImg = ivContactImg;
    this.nameText = nameText;
    this.view = view;
  }

  /**
   * Returns the row's outermost layout for use as the list item view.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

}
