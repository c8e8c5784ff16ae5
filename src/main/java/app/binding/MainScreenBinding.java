/*
 * Gives typed access to the views of the activity_main layout: app bar, bottom navigation, a
 * fragment container, a floating action button and a set of selection-mode actions. inflate builds
 * the tree with no parent and hands its root to bind. bind resolves each id in alphabetical field
 * order, stops at the first null and throws with that id's resource name. Otherwise bind passes
 * every view to the constructor, which only stores them. main and the private root are the same
 * ConstraintLayout, so either field reaches the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomBar;

  /**
   * A nested ConstraintLayout found by its own id, distinct from both main and the root.
   */
  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final FloatingActionButton fabAction;

  /**
   * Typed as FrameLayout, so bind fails with ClassCastException if the fragment_container view is
   * another class.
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

  /**
   * view and view1 are plain View fields, so bind accepts any View subclass for their ids.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Stores each reference exactly as passed; none is checked, so only bind guarantees they are all
   * present.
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
   * Returns the object passed as rootView, identical to main when built by bind.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against a container and
    // nothing is attached; the caller must attach getRoot().
    return bind(inflater.inflate(LayoutIds.activity_main, null, false));
  }

  /**
   * Looks up the views of activity_main by id; throws naming the first one missing.
   */
  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    // Every break leaves id set to the lookup that failed; the return at the end of the block is
    // the only other way out.
    missingId: {
      // The entry here is appBarLayout, while several other screens use appBar; this layout must
      // use the longer name or bind throws.
      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) UiHelpers.findChildViewById(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      // If bottomBar is missing, none of the later views are checked, so fixing it may expose
      // another missing id on the next run.
      id = ViewIds.bottomBar;
      BottomNavigationView bottomBar = (BottomNavigationView) UiHelpers.findChildViewById(id, rootView);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.clBottomView;
      ConstraintLayout clBottomView = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (clBottomView == null) {
        break missingId;
      }

      // The entry is fab_action, not fabAction; failure messages show the underscore form.
      id = ViewIds.fab_action;
      FloatingActionButton fabAction = (FloatingActionButton) UiHelpers.findChildViewById(id, rootView);
      if (fabAction == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) UiHelpers.findChildViewById(id, rootView);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Six Guideline lookups follow, each with its own id. A layout that drops any one of them
      // fails bind, even though guidelines draw nothing.
      id = ViewIds.guideline_left;
      Guideline guidelineLeft = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = ViewIds.guideline_left_appbar;
      Guideline guidelineLeftAppbar = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineLeftAppbar == null) {
        break missingId;
      }

      id = ViewIds.guideline_left_bottom;
      Guideline guidelineLeftBottom = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineLeftBottom == null) {
        break missingId;
      }

      // Errors show guideline_right; the related appbar and bottom guidelines follow as separate
      // required ids.
      id = ViewIds.guideline_right;
      Guideline guidelineRight = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineRight == null) {
        break missingId;
      }

      id = ViewIds.guideline_right_appbar;
      Guideline guidelineRightAppbar = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineRightAppbar == null) {
        break missingId;
      }

      id = ViewIds.guideline_right_bottom;
      Guideline guidelineRightBottom = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineRightBottom == null) {
        break missingId;
      }

      id = ViewIds.ivSetting;
      AppCompatImageView ivSetting = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivSetting == null) {
        break missingId;
      }

      id = ViewIds.llBlock;
      LinearLayoutCompat llBlock = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llBlock == null) {
        break missingId;
      }

      // The entry ll_bottom_option differs from the field name llBottomOption, so error messages
      // use the underscore form.
      id = ViewIds.ll_bottom_option;
      LinearLayoutCompat llBottomOption = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llBottomOption == null) {
        break missingId;
      }

      id = ViewIds.llDelete;
      LinearLayoutCompat llDelete = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llDelete == null) {
        break missingId;
      }

      id = ViewIds.llFav;
      LinearLayoutCompat llFav = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llFav == null) {
        break missingId;
      }

      // llSelectAll, selectAllCheckBox and tvSelectAll are three separate required ids; a missing
      // container does not excuse the other two, and each is reported in its own order.
      id = ViewIds.llSelectAll;
      LinearLayoutCompat llSelectAll = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llSelectAll == null) {
        break missingId;
      }

      // llUnBlock and llUnFav are checked after llBlock and llFav, so a layout missing both
      // members of a pair reports the first one.
      id = ViewIds.llUnBlock;
      LinearLayoutCompat llUnBlock = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llUnBlock == null) {
        break missingId;
      }

      id = ViewIds.llUnFav;
      LinearLayoutCompat llUnFav = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llUnFav == null) {
        break missingId;
      }

      // main is the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The root cast for main has already run. A root that is not a ConstraintLayout fails there
      // with ClassCastException only after the lookups through llUnFav succeed.
      id = ViewIds.selectAllCheckBox;
      MaterialCheckBox selectAllCheckBox = (MaterialCheckBox) UiHelpers.findChildViewById(id, rootView);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      // A view with this id that is not an AppCompatTextView fails the cast with
      // ClassCastException rather than the missing-view exception.
      id = ViewIds.tvEdit;
      AppCompatTextView tvEdit = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvEdit == null) {
        break missingId;
      }

      id = ViewIds.tvSelectAll;
      AppCompatTextView tvSelectAll = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // view and view1 are read without casts, so only their absence can stop bind.
      id = ViewIds.view;
      View view = UiHelpers.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }

      // view1 is the last lookup, so a layout missing only this view runs every earlier lookup
      // before the throw.
      id = ViewIds.view1;
      View view1 = UiHelpers.findChildViewById(id, rootView);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the repeated root cast cannot fail, because the
      // cast for main already succeeded.
      return new MainScreenBinding((ConstraintLayout) rootView, appBarLayout, bottomBar,
          clBottomView, fabAction, fragmentContainer, guidelineLeft, guidelineLeftAppbar,
          guidelineLeftBottom, guidelineRight, guidelineRightAppbar, guidelineRightBottom,
          ivSetting, llBlock, llBottomOption, llDelete, llFav, llSelectAll, llUnBlock, llUnFav,
          main, selectAllCheckBox, tvEdit, tvSelectAll, tvTitle, view, view1);
    }
    // Example: if fab_action is absent, the lookups for appBarLayout, bottomBar and clBottomView
    // succeed, id holds ViewIds.fab_action, and the message ends with ":id/fab_action".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
