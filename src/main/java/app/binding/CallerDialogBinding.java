/*
 * Inflates or wraps the activity_call_dialog layout and resolves twenty-one child views by id into
 * final fields, with main standing for the root itself. inflate creates a detached tree and hands
 * it to bind. bind walks the ids in a fixed order and returns a binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException carrying the resource name of the first id
 * not found. Callers read the public fields after construction, and nothing is looked up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

public final class CallerDialogBinding {
  /**
   * Private root; getRoot and getRootView both hand back this one reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ViewIds.clDialogView; a ConstraintLayout child distinct from main, which is the
   * root.
   */
  @NonNull
  public final ConstraintLayout clDialogView;

  /**
   * Zero-size ConstraintLayout anchors; moving one shifts the views constrained to it.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivCaller;

  @NonNull
  public final AppCompatImageView ivCancel;

  /**
   * Bound to the id layout_blue; the field name is the camel-cased id, so a text search for one
   * will not match the other.
   */
  @NonNull
  public final LinearLayoutCompat layoutBlue;

  @NonNull
  public final LinearLayoutCompat llAddToContact;

  @NonNull
  public final LinearLayoutCompat llBlock;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llCall;

  @NonNull
  public final LinearLayoutCompat llMsg;

  @NonNull
  public final LinearLayoutCompat llPersonalize;

  @NonNull
  public final LinearLayoutCompat llWhatsapp;

  /**
   * Same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Bound to native_ads and typed as CardView. The neighbouring nativeContainer, bound to
   * native_container, is a RelativeLayout, and both casts in bind must match the layout.
   */
  @NonNull
  public final CardView nativeAds;

  @NonNull
  public final RelativeLayout nativeContainer;

  @NonNull
  public final AppCompatTextView tvCallStatus;

  @NonNull
  public final AppCompatTextView tvCallerName;

  @NonNull
  public final AppCompatTextView tvPhoneNo;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * view1 and view2 are plain View fields, so bind casts neither and any view class under those
   * ids satisfies the lookups.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Arguments are positional and many share a type, such as eight LinearLayoutCompat and four
   * AppCompatTextView views, so a swapped pair compiles and silently binds the wrong view.
   */
  public CallerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogView, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull AppCompatImageView ivCaller,
      @NonNull AppCompatImageView ivCancel, @NonNull LinearLayoutCompat layoutBlue,
      @NonNull LinearLayoutCompat llAddToContact, @NonNull LinearLayoutCompat llBlock,
      @NonNull LinearLayoutCompat llBottom, @NonNull LinearLayoutCompat llCall,
      @NonNull LinearLayoutCompat llMsg, @NonNull LinearLayoutCompat llPersonalize,
      @NonNull LinearLayoutCompat llWhatsapp, @NonNull ConstraintLayout main,
      @NonNull CardView nativeAds, @NonNull RelativeLayout nativeContainer,
      @NonNull AppCompatTextView tvCallStatus, @NonNull AppCompatTextView tvCallerName,
      @NonNull AppCompatTextView tvPhoneNo, @NonNull AppCompatTextView tvTime,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.clDialogView = clDialogView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivCaller = ivCaller;
    this.ivCancel = ivCancel;
    this.layoutBlue = layoutBlue;
    this.llAddToContact = llAddToContact;
    this.llBlock = llBlock;
    this.llBottom = llBottom;
    this.llCall = llCall;
    this.llMsg = llMsg;
    this.llPersonalize = llPersonalize;
    this.llWhatsapp = llWhatsapp;
    this.main = main;
    this.nativeAds = nativeAds;
    this.nativeContainer = nativeContainer;
    this.tvCallStatus = tvCallStatus;
    this.tvCallerName = tvCallerName;
    this.tvPhoneNo = tvPhoneNo;
    this.tvTime = tvTime;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent and
    // stays detached until the caller attaches getRoot() itself.
    return bind(inflater.inflate(LayoutIds.activity_call_dialog, null, false));
  }

  /**
   * Looks up the views of activity_call_dialog by id; throws naming the first one missing.
   */
  @NonNull
  public static CallerDialogBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    // Every null lookup breaks to the end of this block, bypassing the return, so id still holds
    // the lookup that failed when the throw below runs.
    missingId: {
      id = ViewIds.clDialogView;
      // A view found under this id but of another class throws ClassCastException here rather than
      // producing the missing-view message.
      ConstraintLayout clDialogView = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (clDialogView == null) {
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

      id = ViewIds.ivCaller;
      AppCompatImageView ivCaller = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivCaller == null) {
        break missingId;
      }

      id = ViewIds.ivCancel;
      AppCompatImageView ivCancel = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.layout_blue;
      LinearLayoutCompat layoutBlue = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (layoutBlue == null) {
        break missingId;
      }

      id = ViewIds.llAddToContact;
      LinearLayoutCompat llAddToContact = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llAddToContact == null) {
        break missingId;
      }

      id = ViewIds.llBlock;
      LinearLayoutCompat llBlock = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llBlock == null) {
        break missingId;
      }

      id = ViewIds.llBottom;
      LinearLayoutCompat llBottom = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds.llCall;
      LinearLayoutCompat llCall = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llCall == null) {
        break missingId;
      }

      id = ViewIds.llMsg;
      LinearLayoutCompat llMsg = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llMsg == null) {
        break missingId;
      }

      id = ViewIds.llPersonalize;
      LinearLayoutCompat llPersonalize = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llPersonalize == null) {
        break missingId;
      }

      id = ViewIds.llWhatsapp;
      LinearLayoutCompat llWhatsapp = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llWhatsapp == null) {
        break missingId;
      }

      // main is the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Reached only after the cast of rootView to ConstraintLayout just above succeeds; a root of
      // another class fails there after thirteen lookups have passed.
      id = ViewIds.native_ads;
      CardView nativeAds = (CardView) UiHelpers.findChildViewById(id, rootView);
      if (nativeAds == null) {
        break missingId;
      }

      id = ViewIds.native_container;
      RelativeLayout nativeContainer = (RelativeLayout) UiHelpers.findChildViewById(id, rootView);
      if (nativeContainer == null) {
        break missingId;
      }

      id = ViewIds.tvCallStatus;
      AppCompatTextView tvCallStatus = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = ViewIds.tvCallerName;
      AppCompatTextView tvCallerName = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvCallerName == null) {
        break missingId;
      }

      id = ViewIds.tvPhoneNo;
      AppCompatTextView tvPhoneNo = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      AppCompatTextView tvTime = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.view1;
      // Plain View result, so only absence is checked for view1 and view2.
      View view1 = UiHelpers.findChildViewById(id, rootView);
      if (view1 == null) {
        break missingId;
      }

      id = ViewIds.view2;
      View view2 = UiHelpers.findChildViewById(id, rootView);
      if (view2 == null) {
        break missingId;
      }

      // Passes the root and the resolved views in constructor order; main and the cast root are
      // the same object.
      return new CallerDialogBinding((ConstraintLayout) rootView, clDialogView, guidelineLeft,
          guidelineRight, ivCaller, ivCancel, layoutBlue, llAddToContact, llBlock, llBottom, llCall,
          llMsg, llPersonalize, llWhatsapp, main, nativeAds, nativeContainer, tvCallStatus,
          tvCallerName, tvPhoneNo, tvTime, view1, view2);
    }
    // Converts the failed numeric id to its package:type/name string; an id these resources do not
    // know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported; with llCall and tvTime both missing, the message
    // names llCall's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
