package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of one contact row; each reference is assigned once and never changed.
 */
public final class ContactItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCallEnd;

  @NonNull
  public final ConstraintLayout itemContactFrame;

  @NonNull
  public final AppCompatImageView itemContactImage;

  @NonNull
  public final MaterialTextView itemContactName;

  /**
   * The two ConstraintLayout arguments are the root and the frame; swapping them compiles but
   * makes getRoot() return the inner frame.
   */
  public ContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCallEnd, @NonNull ConstraintLayout itemContactFrame,
      @NonNull AppCompatImageView itemContactImage, @NonNull MaterialTextView itemContactName) {
    this.rootView = rootView;
    this.imgCallEnd = imgCallEnd;
    this.itemContactFrame = itemContactFrame;
    this.itemContactImage = itemContactImage;
    this.itemContactName = itemContactName;
  }

  /**
   * Returns the row's outermost layout for use as the list item view.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

}
