/*
 * Gives typed access to the views of the activity_select_contact layout, including a RecyclerView
 * and a RecyclerViewFastScroller. inflate builds the tree with no parent and hands the root to
 * bind. bind resolves each child id in alphabetical field order and throws with the resource name
 * of the first one missing; otherwise it builds the binding through the constructor. main and the
 * private root are the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.MiviLix.utility.UiHelpers;
import androidx.recyclerview.widget.RecyclerView;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.MiviLix.fastScroller.RecyclerViewFastScroller;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class ContactSearchScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final RecyclerViewFastScroller fastScroller;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llSearch;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View view;

  /**
   * Stores every reference unchecked; bind is the path that guarantees all are present.
   */
  public ContactSearchScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView contactRecyclerView,
      @NonNull TextInputEditText etSearch, @NonNull RecyclerViewFastScroller fastScroller,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llSearch,
      @NonNull ConstraintLayout main, @NonNull MaterialToolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contactRecyclerView = contactRecyclerView;
    this.etSearch = etSearch;
    this.fastScroller = fastScroller;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivClose = ivClose;
    this.llSearch = llSearch;
    this.main = main;
    this.toolbar = toolbar;
    this.view = view;
  }

  /**
   * Returns the root passed in, which is the same object as main when built by bind.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied to any container, and the
    // root is left unattached for the caller to place.
    return bind(inflater.inflate(LayoutIds.activity_select_contact, null, false));
  }

  /**
   * Looks up the views of activity_select_contact by id; throws naming the first one missing.
   */
  @NonNull
  public static ContactSearchScreenBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    // A break anywhere in this block leaves id holding the lookup that failed, which the code
    // after the block turns into a name.
    missingId: {
      id = ViewIds.appBar;
      AppBarLayout appBar = (AppBarLayout) UiHelpers.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      // If the recycler is missing, the later fastScroller and etSearch checks never run, so only
      // contactRecyclerView appears in the message.
      id = ViewIds.contactRecyclerView;
      RecyclerView contactRecyclerView = (RecyclerView) UiHelpers.findChildViewById(id, rootView);
      if (contactRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.etSearch;
      TextInputEditText etSearch = (TextInputEditText) UiHelpers.findChildViewById(id, rootView);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.fastScroller;
      // A view with this id whose class is not RecyclerViewFastScroller fails here with
      // ClassCastException instead of the missing-view exception.
      RecyclerViewFastScroller fastScroller = (RecyclerViewFastScroller) UiHelpers.findChildViewById(id, rootView);
      if (fastScroller == null) {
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

      id = ViewIds.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      // The entry name is ll_search while the field is llSearch; error messages show ll_search.
      id = ViewIds.ll_search;
      LinearLayoutCompat llSearch = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llSearch == null) {
        break missingId;
      }

      // main is the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The root cast for main has already run here; a root that is not a ConstraintLayout fails
      // there with ClassCastException after the first eight lookups.
      id = ViewIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) UiHelpers.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // view is read without a cast, so any View subclass with this id is accepted; only its
      // absence fails.
      id = ViewIds.view;
      View view = UiHelpers.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the repeated root cast cannot fail, because the
      // cast for main already succeeded.
      return new ContactSearchScreenBinding((ConstraintLayout) rootView, appBar,
          contactRecyclerView, etSearch, fastScroller, guidelineLeft, guidelineRight, ivClose,
          llSearch, main, toolbar, view);
    }
    // Example: if etSearch is the first view not found, the message ends with ":id/etSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
