package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the block number screen, each supplied non-null.
 */
public final class BlockNumberBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLeftTop;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRightTop;

  @NonNull
  public final ConstraintLayout llBlockUnknown;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvBlockNumber;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBlockNumber;

  @NonNull
  public final MaterialTextView tvEmptyNote;

  @NonNull
  public final View view;

  /**
   * Parameters follow the field order; passing two views of the same type in swapped order
   * compiles but binds them wrongly.
   */
  public BlockNumberBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialCheckBox checkBox, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineLeftTop, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineRightTop, @NonNull ConstraintLayout llBlockUnknown,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvBlockNumber,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvBlockNumber,
      @NonNull MaterialTextView tvEmptyNote, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.checkBox = checkBox;
    this.guidelineLeft = guidelineLeft;
    this.guidelineLeftTop = guidelineLeftTop;
    this.guidelineRight = guidelineRight;
    this.guidelineRightTop = guidelineRightTop;
    this.llBlockUnknown = llBlockUnknown;
    this.main = main;
    this.rvBlockNumber = rvBlockNumber;
    this.toolbar = toolbar;
    this.tvBlockNumber = tvBlockNumber;
    this.tvEmptyNote = tvEmptyNote;
    this.view = view;
  }

  /**
   * Outermost layout of the screen, distinct from the main field also typed ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }
}
