package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.MiviLix.fastScroller.RecyclerViewFastScroller;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the contact search screen's views, including a fast scroller that is a separate view from
 * the list it sits beside.
 */
public final class ContactSearchScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final TextInputEditText etSearch;

  /**
   * The scroller is its own view; this binding does not connect it to the list.
   */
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
   * The root and main are both ConstraintLayout arguments; swapping them compiles but makes
   * getRoot() return the wrong layout.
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
   * Returns the outermost layout of the search screen.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

}
