/*
 * Binds dialog_show_quick_msg_list: a dialog image, a RecyclerView for the list, cancel and title
 * texts, and a write-your-message text under a LinearLayoutCompat root. inflate creates the tree
 * with no parent, then bind checks the five ids in order. The first id that finds no view leaves
 * the labelled block, and its resource name is thrown in a NullPointerException. The caller still
 * has to set up the RecyclerView's adapter and layout manager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.MiviLix.utility.UiHelpers;
import androidx.recyclerview.widget.RecyclerView;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.textview.MaterialTextView;

public final class QuickMessageListBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDialogImg;

  /**
   * Holds the list of messages; bind only finds it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWriteYourMsg;

  public QuickMessageListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivDialogImg, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvCancel, @NonNull MaterialTextView tvTitle,
      @NonNull AppCompatTextView tvWriteYourMsg) {
    this.rootView = rootView;
    this.ivDialogImg = ivDialogImg;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvWriteYourMsg = tvWriteYourMsg;
  }

  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied against any container,
    // and nothing is attached.
    return bind(inflater.inflate(LayoutIds.dialog_show_quick_msg_list, null, false));
  }

  /**
   * Looks up the views of dialog_show_quick_msg_list by id; throws naming the first one missing.
   */
  @NonNull
  public static QuickMessageListBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    missingId: {
      // The image is checked first, so it is the one reported when several views are missing.
      id = ViewIds.ivDialogImg;
      AppCompatImageView ivDialogImg = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivDialogImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view under this id is not a RecyclerView.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) UiHelpers.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // Uses the snake-case id tv_cancel, while SingleBlockBinding looks up tvCancel. Each layout
      // must define the spelling that its binding reads.
      id = ViewIds.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup; success here means all five locals are non-null.
      id = ViewIds.tvWriteYourMsg;
      AppCompatTextView tvWriteYourMsg = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvWriteYourMsg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the dialog root is not a LinearLayoutCompat.
      return new QuickMessageListBinding((LinearLayoutCompat) rootView, ivDialogImg, recyclerView,
          tvCancel, tvTitle, tvWriteYourMsg);
    }
    // For example, a layout without recyclerView yields a name ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
