/*
 * Inflates or wraps the activity_blocked_number layout and resolves its twelve id-bearing children
 * into final fields, so callers reach them without repeated lookups. inflate builds the tree with
 * no parent and passes it to bind. bind looks the ids up in a fixed order and either builds the
 * binding or throws a NullPointerException carrying the resource name of the first id not found.
 * The root must be a ConstraintLayout, and main refers to that same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.MiviLix.utility.UiHelpers;
import androidx.recyclerview.widget.RecyclerView;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class BlockNumberBinding {

  /**
   * Private root, exposed unchanged through both getRoot and getRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * Guidelines are zero-size ConstraintLayout anchors that other views are constrained to; moving
   * one repositions those views, and it draws nothing itself.
   */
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

  /**
   * Same object as rootView, since bind assigns both from the one root.
   */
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

  /**
   * Typed as plain View, so bind needs no cast and any view class under ViewIds.view passes the
   * lookup.
   */
  @NonNull
  public final View view;

  /**
   * Takes already-resolved views positionally, so calling it directly skips the null checks bind
   * makes. Swapping two Guideline arguments compiles but binds each field to the wrong view.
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

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree comes back detached and the root's
    // layout_ attributes are not applied; the caller must attach getRoot() itself, for example
    // with setContentView.
    return bind(inflater.inflate(LayoutIds.activity_blocked_number, null, false));
  }

  /**
   * Looks up the views of activity_blocked_number by id; throws naming the first one missing.
   */
  @NonNull
  public static BlockNumberBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    // A null result breaks out of this labeled block, skipping the return and landing on the throw
    // below with id still holding the failed lookup.
    missingId: {
      id = ViewIds.appBar;
      // If a view with this id exists but is not an AppBarLayout, the cast throws
      // ClassCastException instead of reporting a missing view.
      AppBarLayout appBar = (AppBarLayout) UiHelpers.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.checkBox;
      MaterialCheckBox checkBox = (MaterialCheckBox) UiHelpers.findChildViewById(id, rootView);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.guideline_left;
      Guideline guidelineLeft = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = ViewIds.guideline_left_top;
      Guideline guidelineLeftTop = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineLeftTop == null) {
        break missingId;
      }

      id = ViewIds.guideline_right;
      Guideline guidelineRight = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineRight == null) {
        break missingId;
      }

      id = ViewIds.guideline_right_top;
      Guideline guidelineRightTop = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineRightTop == null) {
        break missingId;
      }

      id = ViewIds.llBlockUnknown;
      ConstraintLayout llBlockUnknown = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (llBlockUnknown == null) {
        break missingId;
      }

      // main is the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout fails at the cast just above with
      // ClassCastException, after the first seven lookups have already succeeded.
      id = ViewIds.rvBlockNumber;
      RecyclerView rvBlockNumber = (RecyclerView) UiHelpers.findChildViewById(id, rootView);
      if (rvBlockNumber == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) UiHelpers.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tvBlockNumber;
      AppCompatTextView tvBlockNumber = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvBlockNumber == null) {
        break missingId;
      }

      id = ViewIds.tvEmptyNote;
      MaterialTextView tvEmptyNote = (MaterialTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvEmptyNote == null) {
        break missingId;
      }

      id = ViewIds.view;
      // No cast here; the check only guards against the id being absent.
      View view = UiHelpers.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }

      return new BlockNumberBinding((ConstraintLayout) rootView, appBar, checkBox, guidelineLeft,
          guidelineLeftTop, guidelineRight, guidelineRightTop, llBlockUnknown, main, rvBlockNumber,
          toolbar, tvBlockNumber, tvEmptyNote, view);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message; an id
    // unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap in lookup order is named; with toolbar and tvEmptyNote both absent, the
    // message names toolbar's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
