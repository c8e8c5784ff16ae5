/*
 * Holds a RelativeLayout root plus a RecyclerView and two AppCompatTextView children, all supplied
 * by the caller and exposed as final fields.
 */
package app.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class FavoritesBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView favRecyclerView;

  @NonNull
  public final AppCompatTextView tvEmptyNote;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores references only; passing tvEmptyNote and tvTitle in swapped order compiles, since both
   * share a type.
   */
  public FavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView favRecyclerView, @NonNull AppCompatTextView tvEmptyNote,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.favRecyclerView = favRecyclerView;
    this.tvEmptyNote = tvEmptyNote;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Returns the same root as getRootView.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
