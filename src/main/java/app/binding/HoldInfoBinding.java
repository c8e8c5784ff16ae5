package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the single text view of the hold-info layout, whose root is a LinearLayout rather than a
 * ConstraintLayout.
 */
public final class HoldInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtHoldInfo;

  public HoldInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView txtHoldInfo) {
    this.rootView = rootView;
    this.txtHoldInfo = txtHoldInfo;
  }

  /**
   * The returned type is LinearLayout, so callers must not cast it to a constraint layout.
   */
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

}
