/*
 * Inflates item_title and keeps its ConstraintLayout root plus the one title text view. With only
 * one child to check, inflate tests the lookup directly instead of using a labelled block. A
 * missing titleText becomes a NullPointerException that carries the id's resource name.
 */
package app.binding;

import static com.MiviLix.utility.UiHelpers.findChildViewById;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

public final class ItemHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  public ItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the caller adds the root to a container itself; parent only
    // supplies layout params.
    View rootView = inflater.inflate(LayoutIds.item_title, parent, false);
    int id = ViewIds.titleText;
    AppCompatTextView titleText = (AppCompatTextView) findChildViewById(id, rootView);
    // A null result means the layout has no view with this id.
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast throws ClassCastException if item_title's root is not a ConstraintLayout.
    return new ItemHeaderBinding((ConstraintLayout) rootView, titleText);
  }
}
