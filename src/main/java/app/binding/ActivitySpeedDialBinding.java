package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the speed-dial screen's views. They are set once from views the caller already has, with
 * no lookup or null check here.
 */
public final class ActivitySpeedDialBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvSpeedDial;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View view;

  /**
   * guidelineLeft and guidelineRight share a type. Swapping them still compiles and binds each
   * name to the other guideline.
   */
  public ActivitySpeedDialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvSpeedDial, @NonNull MaterialToolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.main = main;
    this.rvSpeedDial = rvSpeedDial;
    this.toolbar = toolbar;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
