/*
 * Gives typed access to the views of the item_contact_action_view layout. inflate builds the tree
 * with no parent and passes its root to bind. bind looks up each child by id in alphabetical field
 * order, stops at the first null result and throws with that id's resource name; otherwise it
 * passes every view to the constructor, which only stores them. Unlike the screen bindings here,
 * no public field refers to the root; it is reached only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.imageview.ShapeableImageView;

public final class ContactDetailItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ac;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivContactImg;

  @NonNull
  public final LinearLayoutCompat llBlock;

  @NonNull
  public final LinearLayoutCompat llCall;

  @NonNull
  public final LinearLayoutCompat llDelete;

  @NonNull
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final LinearLayoutCompat llFav;

  @NonNull
  public final LinearLayoutCompat llMsg;

  @NonNull
  public final LinearLayoutCompat llUnBlock;

  @NonNull
  public final AppCompatTextView tvContactName;

  /**
   * Stores the references without any null check; bind is what ensures each is present.
   */
  public ContactDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ac, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView ivContactImg, @NonNull LinearLayoutCompat llBlock,
      @NonNull LinearLayoutCompat llCall, @NonNull LinearLayoutCompat llDelete,
      @NonNull LinearLayoutCompat llDetail, @NonNull LinearLayoutCompat llFav,
      @NonNull LinearLayoutCompat llMsg, @NonNull LinearLayoutCompat llUnBlock,
      @NonNull AppCompatTextView tvContactName) {
    this.rootView = rootView;
    this.ac = ac;
    this.guidelineRight = guidelineRight;
    this.ivContactImg = ivContactImg;
    this.llBlock = llBlock;
    this.llCall = llCall;
    this.llDelete = llDelete;
    this.llDetail = llDetail;
    this.llFav = llFav;
    this.llMsg = llMsg;
    this.llUnBlock = llUnBlock;
    this.tvContactName = tvContactName;
  }

  /**
   * Returns the ConstraintLayout the binding was built from.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's XML layout params are not resolved against a container,
    // and the returned root is attached to nothing until the caller adds it.
    return bind(inflater.inflate(LayoutIds.item_contact_action_view, null, false));
  }

  /**
   * Looks up the views of item_contact_action_view by id; throws naming the first one missing.
   */
  @NonNull
  public static ContactDetailItemBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    // Every path out of this block either returns a complete binding or breaks to the throw below
    // with id set to the failing lookup.
    missingId: {
      id = ViewIds.ac;
      ShapeableImageView ac = (ShapeableImageView) UiHelpers.findChildViewById(id, rootView);
      if (ac == null) {
        break missingId;
      }

      // A failure here reports the entry guideline_right, not the field name guidelineRight.
      id = ViewIds.guideline_right;
      Guideline guidelineRight = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineRight == null) {
        break missingId;
      }

      id = ViewIds.ivContactImg;
      AppCompatImageView ivContactImg = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivContactImg == null) {
        break missingId;
      }

      // llBlock and llUnBlock are separate ids, and both must exist in the tree for bind to
      // succeed.
      id = ViewIds.llBlock;
      LinearLayoutCompat llBlock = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llBlock == null) {
        break missingId;
      }

      id = ViewIds.llCall;
      LinearLayoutCompat llCall = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llCall == null) {
        break missingId;
      }

      id = ViewIds.llDelete;
      LinearLayoutCompat llDelete = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llDelete == null) {
        break missingId;
      }

      // Because of this ordering, a missing llDetail is reported before any check of llFav, llMsg,
      // llUnBlock or tvContactName runs.
      id = ViewIds.llDetail;
      LinearLayoutCompat llDetail = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llDetail == null) {
        break missingId;
      }

      id = ViewIds.llFav;
      LinearLayoutCompat llFav = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llFav == null) {
        break missingId;
      }

      id = ViewIds.llMsg;
      LinearLayoutCompat llMsg = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llMsg == null) {
        break missingId;
      }

      id = ViewIds.llUnBlock;
      LinearLayoutCompat llUnBlock = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llUnBlock == null) {
        break missingId;
      }

      // tvContactName is checked last, so a layout missing only this view still passes every
      // earlier lookup before the throw.
      id = ViewIds.tvContactName;
      AppCompatTextView tvContactName = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvContactName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A root of another type
      // therefore passes every lookup and then fails with ClassCastException rather than the
      // missing-view message.
      return new ContactDetailItemBinding((ConstraintLayout) rootView, ac, guidelineRight,
          ivContactImg, llBlock, llCall, llDelete, llDetail, llFav, llMsg, llUnBlock,
          tvContactName);
    }
    // Example: if llFav is absent, the lookups for the views before it succeed, id holds
    // ViewIds.llFav, and the message ends with ":id/llFav".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
