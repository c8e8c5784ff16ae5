/*
 * Binds dialog_sim_choose: a dialog image, a container for the items, and cancel and title texts
 * under a LinearLayoutCompat root. inflate creates the tree with no parent and passes it to bind.
 * bind checks the four ids in order, and the first one that finds no view is named in a
 * NullPointerException. The caller fills lyItemsHolder with its own rows after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.textview.MaterialTextView;

public final class SimChooserBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDialogImg;

  /**
   * An empty container; the binding adds nothing to it.
   */
  @NonNull
  public final LinearLayoutCompat lyItemsHolder;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Stores the references as given; bind is the path that checks each one for null first.
   */
  public SimChooserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivDialogImg, @NonNull LinearLayoutCompat lyItemsHolder,
      @NonNull AppCompatTextView tvCancel, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivDialogImg = ivDialogImg;
    this.lyItemsHolder = lyItemsHolder;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SimChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied against any container,
    // and nothing is attached.
    return bind(inflater.inflate(LayoutIds.dialog_sim_choose, null, false));
  }

  /**
   * Looks up the views of dialog_sim_choose by id; throws naming the first one missing.
   */
  @NonNull
  public static SimChooserBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    missingId: {
      // The image is checked first, so it is the one reported when several views are missing.
      id = ViewIds.ivDialogImg;
      AppCompatImageView ivDialogImg = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivDialogImg == null) {
        break missingId;
      }

      // Uses the snake-case id ly_items_holder. A view under that id that is not a
      // LinearLayoutCompat throws ClassCastException.
      id = ViewIds.ly_items_holder;
      LinearLayoutCompat lyItemsHolder = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (lyItemsHolder == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      // This is the last lookup; success here means all four locals are non-null.
      id = ViewIds.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the dialog root is not a LinearLayoutCompat.
      return new SimChooserBinding((LinearLayoutCompat) rootView, ivDialogImg, lyItemsHolder,
          tvCancel, tvTitle);
    }
    // Reached only by a break, so id is the first lookup that returned null, for example one
    // ending in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
