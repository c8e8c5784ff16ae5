package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Holds the views of the caller dialog, each supplied non-null.
 */
public final class CallerDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivCaller;

  @NonNull
  public final AppCompatImageView ivCancel;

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

  @NonNull
  public final ConstraintLayout main;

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

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Twenty-three parameters in field order; the many LinearLayoutCompat arguments can be swapped
   * without a compile error.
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

  /**
   * Outermost layout, distinct from the clDialogView and main fields of the same type.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

}
