package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

/**
 * Splash screen view holder. It checks nothing, so every argument must be a non-null view of the
 * declared type.
 */
public final class ActivitySplashBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPermission;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPermission, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.main = main;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root given at construction. main is a separate field and is not guaranteed to be
   * the same view.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
