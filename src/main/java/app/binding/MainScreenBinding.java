package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the main screen's views: the app bar, bottom navigation, fragment container and the bottom
 * action bar with select, block, favourite and delete options.
 */
public final class MainScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final FloatingActionButton fabAction;

  /**
   * Fragments are placed into this container; the binding itself only keeps the reference.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLeftAppbar;

  @NonNull
  public final Guideline guidelineLeftBottom;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRightAppbar;

  @NonNull
  public final Guideline guidelineRightBottom;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayoutCompat llBlock;

  @NonNull
  public final LinearLayoutCompat llBottomOption;

  @NonNull
  public final LinearLayoutCompat llDelete;

  @NonNull
  public final LinearLayoutCompat llFav;

  @NonNull
  public final LinearLayoutCompat llSelectAll;

  @NonNull
  public final LinearLayoutCompat llUnBlock;

  @NonNull
  public final LinearLayoutCompat llUnFav;

  /**
   * Kept as a separate field from the root layout, so it is not assumed to be the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCheckBox selectAllCheckBox;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Six Guideline arguments and seven LinearLayoutCompat arguments sit side by side, so any
   * reordering still compiles but binds the wrong view to each field.
   */
  public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull BottomNavigationView bottomBar, @NonNull ConstraintLayout clBottomView,
      @NonNull FloatingActionButton fabAction, @NonNull FrameLayout fragmentContainer,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineLeftAppbar,
      @NonNull Guideline guidelineLeftBottom, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineRightAppbar, @NonNull Guideline guidelineRightBottom,
      @NonNull AppCompatImageView ivSetting, @NonNull LinearLayoutCompat llBlock,
      @NonNull LinearLayoutCompat llBottomOption, @NonNull LinearLayoutCompat llDelete,
      @NonNull LinearLayoutCompat llFav, @NonNull LinearLayoutCompat llSelectAll,
      @NonNull LinearLayoutCompat llUnBlock, @NonNull LinearLayoutCompat llUnFav,
      @NonNull ConstraintLayout main, @NonNull MaterialCheckBox selectAllCheckBox,
      @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvSelectAll,
      @NonNull AppCompatTextView tvTitle, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomBar = bottomBar;
    this.clBottomView = clBottomView;
    this.fabAction = fabAction;
    this.fragmentContainer = fragmentContainer;
    this.guidelineLeft = guidelineLeft;
    this.guidelineLeftAppbar = guidelineLeftAppbar;
    this.guidelineLeftBottom = guidelineLeftBottom;
    this.guidelineRight = guidelineRight;
    this.guidelineRightAppbar = guidelineRightAppbar;
    this.guidelineRightBottom = guidelineRightBottom;
    this.ivSetting = ivSetting;
    this.llBlock = llBlock;
    this.llBottomOption = llBottomOption;
    this.llDelete = llDelete;
    this.llFav = llFav;
    this.llSelectAll = llSelectAll;
    this.llUnBlock = llUnBlock;
    this.llUnFav = llUnFav;
    this.main = main;
    this.selectAllCheckBox = selectAllCheckBox;
    this.tvEdit = tvEdit;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * Returns the main screen's outermost layout, the view to set as the screen's content.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

}
