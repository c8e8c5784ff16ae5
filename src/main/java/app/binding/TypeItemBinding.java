package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-text row with a plain LinearLayout root. Both views come from the caller.
 */
public final class TypeItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvType;

  public TypeItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }
}
