package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of one expanded contact detail row with its call, message, block, unblock,
 * favourite, delete and detail actions.
 */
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
   * Seven LinearLayoutCompat action rows are passed side by side, so a reordering compiles but
   * wires each action field to another row's view.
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
   * Returns the row's outermost layout for use as the list item view.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

}
