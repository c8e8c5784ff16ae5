/*
 * Holds typed, final references to a dialog layout's views: a title, a message, an image, two text
 * actions and a holder for contact numbers. It has no inflate or bind, so callers find the views
 * themselves and pass them to the public constructor, which stores them as given.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class BlockDialogBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat contactNumbersHolder;

  @NonNull
  public final AppCompatImageView ivDialogImg;

  @NonNull
  public final AppCompatTextView tvBlock;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  public BlockDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contactNumbersHolder, @NonNull AppCompatImageView ivDialogImg,
      @NonNull AppCompatTextView tvBlock, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.contactNumbersHolder = contactNumbersHolder;
    this.ivDialogImg = ivDialogImg;
    this.tvBlock = tvBlock;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
