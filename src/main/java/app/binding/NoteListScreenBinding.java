package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the note list screen's views, including the empty-state text shown beside the list.
 */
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

  /**
   * A separate view from the list, so the list and the empty-state text can be shown or hidden
   * independently.
   */
  @NonNull
  public final AppCompatTextView tvEmptyNote;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view;

  /**
   * The two ConstraintLayout arguments are the root and main; swapping them compiles but makes
   * getRoot() return the wrong layout.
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
   * Returns the outermost layout of the note list screen.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

}
