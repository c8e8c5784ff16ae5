package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Quick-message dialog views, including a RecyclerView. Built only through the constructor;
 * nothing here sets an adapter or layout manager, so the caller must.
 */
public final class QuickMessageListBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDialogImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWriteYourMsg;

  public QuickMessageListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivDialogImg, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvCancel, @NonNull MaterialTextView tvTitle,
      @NonNull AppCompatTextView tvWriteYourMsg) {
    this.rootView = rootView;
    this.ivDialogImg = ivDialogImg;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvWriteYourMsg = tvWriteYourMsg;
  }

  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }
}
