package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

/**
 * SIM chooser dialog views. lyItemsHolder is only stored; this class adds no children to it.
 * Filled only by the constructor.
 */
public final class SimChooserBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDialogImg;

  @NonNull
  public final LinearLayoutCompat lyItemsHolder;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final MaterialTextView tvTitle;

  public SimChooserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivDialogImg, @NonNull LinearLayoutCompat lyItemsHolder,
      @NonNull AppCompatTextView tvCancel, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivDialogImg = ivDialogImg;
    this.lyItemsHolder = lyItemsHolder;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }
}
