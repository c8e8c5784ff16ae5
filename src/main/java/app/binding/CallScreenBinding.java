package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the call screen; all fields are final, so the set of views is fixed once the
 * binding is built.
 */
public final class CallScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageButton imgBtnBottom;

  @NonNull
  public final AppCompatImageButton imgBtnTop;

  @NonNull
  public final AppCompatImageView ivMainBg;

  @NonNull
  public final AppCompatImageView ivSwipeThumbBottom;

  @NonNull
  public final AppCompatImageView ivSwipeThumbTop;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final AppCompatImageView ivTransparent;

  @NonNull
  public final LinearLayoutCompat llContactInfo;

  @NonNull
  public final ConstraintLayout lyBottom;

  /**
   * Kept apart from the root field, so this layout and getRoot() are not assumed to be the same
   * view here.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCardView preview;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtNumber;

  @NonNull
  public final AppCompatTextView txtStatus;

  /**
   * The background pager and the button pager are separate fields, so paging one leaves the other
   * unchanged.
   */
  @NonNull
  public final ViewPager2 viewPagerBg;

  @NonNull
  public final ViewPager2 viewPagerButton;

  /**
   * The arguments are assigned to fields of the same name, so callers must pass views in this
   * declared order; two arguments of the same type in swapped places would still compile.
   */
  public CallScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnDone, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineTop, @NonNull AppCompatImageButton imgBtnBottom,
      @NonNull AppCompatImageButton imgBtnTop, @NonNull AppCompatImageView ivMainBg,
      @NonNull AppCompatImageView ivSwipeThumbBottom,
      @NonNull AppCompatImageView ivSwipeThumbTop, @NonNull AppCompatImageView ivThumb,
      @NonNull AppCompatImageView ivTransparent, @NonNull LinearLayoutCompat llContactInfo,
      @NonNull ConstraintLayout lyBottom, @NonNull ConstraintLayout main,
      @NonNull MaterialCardView preview, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtNumber,
      @NonNull AppCompatTextView txtStatus, @NonNull ViewPager2 viewPagerBg,
      @NonNull ViewPager2 viewPagerButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDone = btnDone;
    this.guidelineLeft = guidelineLeft;
    this.guidelineTop = guidelineTop;
    this.imgBtnBottom = imgBtnBottom;
    this.imgBtnTop = imgBtnTop;
    this.ivMainBg = ivMainBg;
    this.ivSwipeThumbBottom = ivSwipeThumbBottom;
    this.ivSwipeThumbTop = ivSwipeThumbTop;
    this.ivThumb = ivThumb;
    this.ivTransparent = ivTransparent;
    this.llContactInfo = llContactInfo;
    this.lyBottom = lyBottom;
    this.main = main;
    this.preview = preview;
    this.toolbar = toolbar;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
    this.txtStatus = txtStatus;
    this.viewPagerBg = viewPagerBg;
    this.viewPagerButton = viewPagerButton;
  }

  /**
   * Returns the outermost layout of the call screen, the view to set as the screen's content.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

}
