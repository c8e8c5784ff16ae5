/*
 * Gives typed access to the views of the activity_dialpad layout. Two included sections,
 * banner_holder and dialpad_wrapper, are stored as nested binding objects built by
 * BannerContactItemBinding.bind and DialpadWrapperBinding.bind. inflate builds the tree with no
 * parent and hands the root to bind. bind resolves each id in alphabetical field order, throws
 * with the resource name of the first one missing, and otherwise passes all results to the
 * constructor. main and the private root are the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.MiviLix.utility.UiHelpers;
import androidx.recyclerview.widget.RecyclerView;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class DialpadScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds a nested binding rather than a view, so the included views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final BannerContactItemBinding bannerHolder;

  @NonNull
  public final LinearLayoutCompat dialpadClearChar;

  @NonNull
  public final AppCompatEditText dialpadInput;

  /**
   * Like bannerHolder, this is a nested binding built from the view found under dialpad_wrapper.
   */
  @NonNull
  public final DialpadWrapperBinding dialpadWrapper;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivOpenDialpad;

  @NonNull
  public final AppCompatImageView ivSim1;

  @NonNull
  public final AppCompatImageView ivSim2;

  @NonNull
  public final LinearLayoutCompat ll2Call;

  @NonNull
  public final LinearLayoutCompat llCall;

  @NonNull
  public final LinearLayoutCompat llDialPadBtnView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View view;

  /**
   * Stores the references unchecked, including the two nested bindings; bind is what ensures each
   * is present.
   */
  public DialpadScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BannerContactItemBinding bannerHolder,
      @NonNull LinearLayoutCompat dialpadClearChar, @NonNull AppCompatEditText dialpadInput,
      @NonNull DialpadWrapperBinding dialpadWrapper, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull AppCompatImageView ivOpenDialpad,
      @NonNull AppCompatImageView ivSim1, @NonNull AppCompatImageView ivSim2,
      @NonNull LinearLayoutCompat ll2Call, @NonNull LinearLayoutCompat llCall,
      @NonNull LinearLayoutCompat llDialPadBtnView, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerHolder = bannerHolder;
    this.dialpadClearChar = dialpadClearChar;
    this.dialpadInput = dialpadInput;
    this.dialpadWrapper = dialpadWrapper;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivOpenDialpad = ivOpenDialpad;
    this.ivSim1 = ivSim1;
    this.ivSim2 = ivSim2;
    this.ll2Call = ll2Call;
    this.llCall = llCall;
    this.llDialPadBtnView = llDialPadBtnView;
    this.main = main;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.view = view;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialpadScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied to a container and the root
    // is not attached; the caller places getRoot().
    return bind(inflater.inflate(LayoutIds.activity_dialpad, null, false));
  }

  /**
   * Looks up the views of activity_dialpad by id; throws naming the first one missing.
   */
  @NonNull
  public static DialpadScreenBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    // A break leaves id set to the failed lookup. A nested bind that throws leaves this method
    // directly instead, so its message does not come from the code after this block.
    missingId: {
      id = ViewIds.appBar;
      AppBarLayout appBar = (AppBarLayout) UiHelpers.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.banner_holder;
      // The holder is fetched as a plain View without a cast; its absence is reported with the
      // banner_holder id.
      View bannerHolder = UiHelpers.findChildViewById(id, rootView);
      if (bannerHolder == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later outer lookup. Any exception it raises
      // passes straight out of this method, so a fault inside the banner is reported before the
      // outer method checks dialpadClearChar.
      BannerContactItemBinding binding_bannerHolder = BannerContactItemBinding.bind(bannerHolder);

      id = ViewIds.dialpadClearChar;
      LinearLayoutCompat dialpadClearChar = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (dialpadClearChar == null) {
        break missingId;
      }

      id = ViewIds.dialpad_input;
      AppCompatEditText dialpadInput = (AppCompatEditText) UiHelpers.findChildViewById(id, rootView);
      if (dialpadInput == null) {
        break missingId;
      }

      id = ViewIds.dialpad_wrapper;
      // As with banner_holder, only the presence of this view is checked here; its contents are
      // left to DialpadWrapperBinding.bind.
      View dialpadWrapper = UiHelpers.findChildViewById(id, rootView);
      if (dialpadWrapper == null) {
        break missingId;
      }
      // Runs before guideline_left and the later ids are looked up, so an exception from the
      // wrapper's bind hides any problem with those later views.
      DialpadWrapperBinding binding_dialpadWrapper = DialpadWrapperBinding.bind(dialpadWrapper);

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

      id = ViewIds.ivOpenDialpad;
      AppCompatImageView ivOpenDialpad = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivOpenDialpad == null) {
        break missingId;
      }

      // ivSim1 and ivSim2 have separate ids, and both must be present even if one is hidden at
      // runtime.
      id = ViewIds.ivSim1;
      AppCompatImageView ivSim1 = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivSim1 == null) {
        break missingId;
      }

      id = ViewIds.ivSim2;
      AppCompatImageView ivSim2 = (AppCompatImageView) UiHelpers.findChildViewById(id, rootView);
      if (ivSim2 == null) {
        break missingId;
      }

      // ll2Call and llCall are distinct ids; ll2Call is checked first, so it is the one reported
      // when both are absent.
      id = ViewIds.ll2Call;
      LinearLayoutCompat ll2Call = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (ll2Call == null) {
        break missingId;
      }

      id = ViewIds.llCall;
      LinearLayoutCompat llCall = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llCall == null) {
        break missingId;
      }

      id = ViewIds.llDialPadBtnView;
      LinearLayoutCompat llDialPadBtnView = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llDialPadBtnView == null) {
        break missingId;
      }

      // main is the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The root cast for main has already run here; a root that is not a ConstraintLayout fails
      // with ClassCastException after llDialPadBtnView is found.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) UiHelpers.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) UiHelpers.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Fetched without a cast, so any View subclass with this id is accepted.
      id = ViewIds.view;
      View view = UiHelpers.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }

      // Passes the nested binding objects, not the raw holder views, so the bannerHolder and
      // dialpadWrapper fields hold bindings.
      return new DialpadScreenBinding((ConstraintLayout) rootView, appBar, binding_bannerHolder,
          dialpadClearChar, dialpadInput, binding_dialpadWrapper, guidelineLeft, guidelineRight,
          ivOpenDialpad, ivSim1, ivSim2, ll2Call, llCall, llDialPadBtnView, main, recyclerView,
          toolbar, view);
    }
    // Example: if ivSim2 is the first id not found, every earlier lookup and both nested binds
    // have succeeded, and the message ends with ":id/ivSim2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
