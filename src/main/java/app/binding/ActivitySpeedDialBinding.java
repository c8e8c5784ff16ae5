/*
 * Gives the speed-dial screen typed, final references to its views, so callers use fields instead
 * of repeated id lookups. inflate builds the tree from the layout resource and hands its root to
 * bind. bind resolves each child by id in a fixed order, stops at the first id that yields null
 * and throws with that id's resource name; otherwise it passes every view it found to the
 * constructor. Instances hold no state beyond these references, which are set once and never
 * reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.MiviLix.utility.UiHelpers;
import androidx.recyclerview.widget.RecyclerView;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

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

  /**
   * Typed only as View, so bind applies no cast and a view of any class carrying this id is
   * accepted.
   */
  @NonNull
  public final View view;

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

  @NonNull
  public static ActivitySpeedDialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned tree is detached and the root's
    // layout_ attributes are not turned into LayoutParams; the caller must add getRoot() to a
    // window or parent.
    return bind(inflater.inflate(LayoutIds.activity_speed_dial, null, false));
  }

  /**
   * Looks up the views of activity_speed_dial by id; throws naming the first one missing.
   */
  @NonNull
  public static ActivitySpeedDialBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    missingId: {
      id = ViewIds.appBar;
      // Each cast throws ClassCastException if the view under this id has a different class, which
      // is separate from the missing-view path.
      AppBarLayout appBar = (AppBarLayout) UiHelpers.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.guideline_left;
      Guideline guidelineLeft = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = ViewIds.guideline_right;
      Guideline guidelineRight = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineRight == null) {
        break missingId;
      }

      // main is the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Reaching this lookup means the root cast just above succeeded; a root of any other class
      // would have thrown ClassCastException before rvSpeedDial or any later view was checked.
      id = ViewIds.rvSpeedDial;
      RecyclerView rvSpeedDial = (RecyclerView) UiHelpers.findChildViewById(id, rootView);
      if (rvSpeedDial == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) UiHelpers.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = UiHelpers.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }

      return new ActivitySpeedDialBinding((ConstraintLayout) rootView, appBar, guidelineLeft,
          guidelineRight, main, rvSpeedDial, toolbar, view);
    }
    // Only reached through a break, so id holds the first lookup that failed; e.g. with toolbar
    // and view both absent, the message names toolbar. getResourceName gives a package:id/name
    // form and throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no throws clause and reaches callers of both inflate
    // and bind, so a layout out of step with these ids fails here rather than on first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
