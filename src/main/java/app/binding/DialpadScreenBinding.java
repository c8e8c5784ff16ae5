package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the dial pad screen's views, including two nested bindings for the banner and the keypad
 * wrapper, which keep their own view references.
 */
public final class DialpadScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding rather than a view; its own getRoot() gives the banner's outermost layout.
   */
  @NonNull
  public final BannerContactItemBinding bannerHolder;

  @NonNull
  public final LinearLayoutCompat dialpadClearChar;

  @NonNull
  public final AppCompatEditText dialpadInput;

  /**
   * A nested binding for the keypad; its keys are reached through it, not through this class.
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
   * Many arguments share a type, such as the three LinearLayoutCompat rows and the two SIM icons,
   * so a swap in argument order compiles but mixes up the fields.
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

  /**
   * Returns the outermost layout of the dial pad screen, not the nested bindings' roots.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

}
