package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of the block dialog: an image, title, message, phone number, and cancel and positive
 * actions. All six children and the root come from the caller; none is looked up or checked.
 */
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
}
