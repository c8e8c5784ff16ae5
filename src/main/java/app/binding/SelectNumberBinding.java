/*
 * Inflates dialog_item_choose and keeps its LinearLayoutCompat root, a dialog image, a holder for
 * number rows, and cancel and title texts. inflate does the lookups inline, without a separate
 * bind, checking four ids in order. The first id that finds no view is named in a
 * NullPointerException.
 */
package app.binding;

import static com.MiviLix.utility.UiHelpers.findChildViewById;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.textview.MaterialTextView;

public final class SelectNumberBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDialogImg;

  /**
   * An empty container. Callers fill it with number rows, for example ones built by
   * ContactNumberItemBinding.
   */
  @NonNull
  public final LinearLayoutCompat lyNumbersHolder;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final MaterialTextView tvTitle;

  public SelectNumberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivDialogImg, @NonNull LinearLayoutCompat lyNumbersHolder,
      @NonNull AppCompatTextView tvCancel, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivDialogImg = ivDialogImg;
    this.lyNumbersHolder = lyNumbersHolder;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectNumberBinding inflate(@NonNull LayoutInflater inflater) {
    int id;
    // With a null parent, the root's layout_* attributes are not applied against any container,
    // and nothing is attached.
    View rootView = inflater.inflate(LayoutIds.dialog_item_choose, null, false);
    // Breaks out with the id of the first missing child view
    missingId: {
      // The image is checked first, so it is the one reported when several views are missing.
      id = ViewIds.ivDialogImg;
      AppCompatImageView ivDialogImg = (AppCompatImageView) findChildViewById(id, rootView);
      if (ivDialogImg == null) {
        break missingId;
      }

      // A view with this id that is not a LinearLayoutCompat throws ClassCastException rather than
      // the NullPointerException below.
      id = ViewIds.ly_numbers_holder;
      LinearLayoutCompat lyNumbersHolder = (LinearLayoutCompat) findChildViewById(id, rootView);
      if (lyNumbersHolder == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      // Uses tv_title, the same snake-case id that SimChooserBinding and QuickMessageListBinding
      // read.
      id = ViewIds.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the dialog root is not a LinearLayoutCompat.
      return new SelectNumberBinding((LinearLayoutCompat) rootView, ivDialogImg, lyNumbersHolder,
          tvCancel, tvTitle);
    }
    // Reached only by a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
