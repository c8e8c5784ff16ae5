/*
 * Gives typed access to the views of the activity_customize_call_screen layout. inflate builds the
 * view tree with no parent and passes its root to bind. bind resolves each child by id in
 * alphabetical field order, stops at the first lookup that returns null, and throws a
 * NullPointerException carrying that id's resource name. When every view is found, bind hands them
 * to the constructor, which only stores them. main and the private root are the same
 * ConstraintLayout, so a change made through either field affects one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.MiviLix.utility.UiHelpers;
import androidx.viewpager2.widget.ViewPager2;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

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

  @NonNull
  public final ViewPager2 viewPagerBg;

  @NonNull
  public final ViewPager2 viewPagerButton;

  /**
   * Stores the references exactly as given and checks none of them, so bind is the only path here
   * that guarantees every field is non-null.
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
   * Returns the object passed as rootView; for a binding made by bind this is also the object held
   * in main.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the XML layout params of the root are not
    // resolved against any parent, and nothing is attached; the caller must attach getRoot()
    // itself.
    return bind(inflater.inflate(LayoutIds.activity_customize_call_screen, null, false));
  }

  /**
   * Looks up the views of activity_customize_call_screen by id; throws naming the first one
   * missing.
   */
  @NonNull
  public static CallScreenBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    // The labeled block lets each failed lookup jump to the throw below with a single break. Code
    // after the block runs only through a break, because the block's last statement returns.
    missingId: {
      // If appBar is missing, no other view is searched and the message names the appBar id.
      id = ViewIds.appBar;
      // The cast is checked only at runtime: a view with this id that is not an AppBarLayout
      // raises ClassCastException instead of the missing-view exception.
      AppBarLayout appBar = (AppBarLayout) UiHelpers.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.btnDone;
      MaterialButton btnDone = (MaterialButton) UiHelpers.findChildViewById(id, rootView);
      if (btnDone == null) {
        break missingId;
      }

      // Any error names the resource entry guideline_left, not the field guidelineLeft, so search
      // the layout XML for the underscore form.
      id = ViewIds.guideline_left;
      Guideline guidelineLeft = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = ViewIds.guideline_top;
      Guideline guidelineTop = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineTop == null) {
        break missingId;
      }

      // imgBtnBottom is looked up before imgBtnTop, so when both are absent only imgBtnBottom is
      // reported; after that is fixed in the layout, the next run reports imgBtnTop.
      id = ViewIds.imgBtnBottom;
      AppCompatImageButton imgBtnBottom = (AppCompatImageButton) UiHelpers.findChildViewById(id, rootView);
      if (imgBtnBottom == null) {
        break missingId;
      }

      id = ViewIds.imgBtnTop;
      AppCompatImageButton imgBtnTop = (AppCompatImageButton) UiHelpers.findChildViewById(id, rootView);
      if (imgBtnTop == null) {
        break missingId;
      }

      id = ViewIds.ivMainBg;
      AppCompatImageView ivMainBg = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivMainBg == null) {
        break missingId;
      }

      id = ViewIds.ivSwipeThumbBottom;
      AppCompatImageView ivSwipeThumbBottom = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivSwipeThumbBottom == null) {
        break missingId;
      }

      id = ViewIds.ivSwipeThumbTop;
      AppCompatImageView ivSwipeThumbTop = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivSwipeThumbTop == null) {
        break missingId;
      }

      // The id entry here is iv_thumb while the field is ivThumb; a failure message shows
      // iv_thumb.
      id = ViewIds.iv_thumb;
      AppCompatImageView ivThumb = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivThumb == null) {
        break missingId;
      }

      id = ViewIds.ivTransparent;
      AppCompatImageView ivTransparent = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivTransparent == null) {
        break missingId;
      }

      id = ViewIds.llContactInfo;
      LinearLayoutCompat llContactInfo = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llContactInfo == null) {
        break missingId;
      }

      id = ViewIds.lyBottom;
      ConstraintLayout lyBottom = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (lyBottom == null) {
        break missingId;
      }

      // main is the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The cast of rootView to ConstraintLayout for main has already run at this point. A root of
      // another type fails there with ClassCastException, but only after appBar through lyBottom
      // were found.
      id = ViewIds.preview;
      MaterialCardView preview = (MaterialCardView) UiHelpers.findChildViewById(id, rootView);
      if (preview == null) {
        break missingId;
      }

      // The toolbar lookup happens after main, so a missing toolbar is reported only once every
      // earlier view and the root cast have passed.
      id = ViewIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) UiHelpers.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.txt_name;
      AppCompatTextView txtName = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (txtName == null) {
        break missingId;
      }

      id = ViewIds.txt_number;
      AppCompatTextView txtNumber = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (txtNumber == null) {
        break missingId;
      }

      id = ViewIds.txt_status;
      AppCompatTextView txtStatus = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (txtStatus == null) {
        break missingId;
      }

      // viewPagerBg and viewPagerButton are separate ViewPager2 views with their own ids; each is
      // required, and a missing viewPagerBg hides whether viewPagerButton exists.
      id = ViewIds.viewPagerBg;
      ViewPager2 viewPagerBg = (ViewPager2) UiHelpers.findChildViewById(id, rootView);
      if (viewPagerBg == null) {
        break missingId;
      }

      id = ViewIds.viewPagerButton;
      ViewPager2 viewPagerButton = (ViewPager2) UiHelpers.findChildViewById(id, rootView);
      if (viewPagerButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Casting rootView again here cannot fail,
      // because the same cast already succeeded for main.
      return new CallScreenBinding((ConstraintLayout) rootView, appBar, btnDone, guidelineLeft,
          guidelineTop, imgBtnBottom, imgBtnTop, ivMainBg, ivSwipeThumbBottom, ivSwipeThumbTop,
          ivThumb, ivTransparent, llContactInfo, lyBottom, main, preview, toolbar, txtName,
          txtNumber, txtStatus, viewPagerBg, viewPagerButton);
    }
    // Turns the numeric id left in id into its full package:type/entry name. For example, if
    // txt_name was the first id not found, the message ends with ":id/txt_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
