/*
 * Gives typed access to the views of the activity_quick_message layout: a header, a RecyclerView
 * and an empty-state text view. inflate builds the tree with no parent and passes the root to
 * bind. bind resolves each id in alphabetical field order, throws with the resource name of the
 * first one missing, and otherwise passes every view to the constructor. main and the private root
 * are the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.MiviLix.utility.UiHelpers;
import androidx.recyclerview.widget.RecyclerView;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.appbar.AppBarLayout;

public final class NoteListScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivAddMsg;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvEmptyNote;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Stores every reference unchecked; bind is the path that guarantees all are present.
   */
  public NoteListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView ivAddMsg, @NonNull AppCompatImageView ivBack,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvEmptyNote, @NonNull AppCompatTextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivAddMsg = ivAddMsg;
    this.ivBack = ivBack;
    this.main = main;
    this.recyclerView = recyclerView;
    this.tvEmptyNote = tvEmptyNote;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Returns the root passed in, the same object as main when built by bind.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against a container and
    // the root is left unattached for the caller.
    return bind(inflater.inflate(LayoutIds.activity_quick_message, null, false));
  }

  /**
   * Looks up the views of activity_quick_message by id; throws naming the first one missing.
   */
  @NonNull
  public static NoteListScreenBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    // A break leaves id set to the failed lookup, so the code after the block can name exactly
    // that view.
    missingId: {
      id = ViewIds.appBar;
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

      // If ivAddMsg is missing, ivBack and every later id are never searched, and only ivAddMsg is
      // reported.
      id = ViewIds.ivAddMsg;
      AppCompatImageView ivAddMsg = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivAddMsg == null) {
        break missingId;
      }

      id = ViewIds.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      // main is the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The root cast for main has already run; a root that is not a ConstraintLayout fails there
      // with ClassCastException after ivBack is found.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) UiHelpers.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // tvEmptyNote and recyclerView are both required, so the layout must keep both in the tree
      // even when only one is shown at a time.
      id = ViewIds.tvEmptyNote;
      AppCompatTextView tvEmptyNote = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvEmptyNote == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Fetched without a cast, so any View subclass with this id passes; only its absence fails.
      id = ViewIds.view;
      View view = UiHelpers.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the repeated root cast cannot fail, because the
      // cast for main already succeeded.
      return new NoteListScreenBinding((ConstraintLayout) rootView, appBar, guidelineLeft,
          guidelineRight, ivAddMsg, ivBack, main, recyclerView, tvEmptyNote, tvTitle, view);
    }
    // Example: if tvEmptyNote is the first id not found, the message ends with ":id/tvEmptyNote".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
