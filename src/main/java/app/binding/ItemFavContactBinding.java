/*
 * Holds typed final references for a row with a checkbox, two images, a name text and a plain
 * view. Without inflate or bind, callers resolve the views and pass them to the constructor, which
 * stores them without checking.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemFavContactBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivContactImg;

  @NonNull
  public final AppCompatTextView tvFavContactName;

  @NonNull
  public final View view;

  /**
   * ivCall and ivContactImg share a type, so swapping them in a call compiles and only shows up as
   * wrong views at runtime.
   */
  public ItemFavContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull AppCompatImageView ivCall,
      @NonNull AppCompatImageView ivContactImg, @NonNull AppCompatTextView tvFavContactName,
      @NonNull View view) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivCall = ivCall;
    this.ivContactImg = ivContactImg;
    this.tvFavContactName = tvFavContactName;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
