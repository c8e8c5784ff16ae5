package com.Dorvoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;
import androidx.viewbinding.ViewBinding;

import com.Dorvoto.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every returned object has all thirteen view fields non-null, since bind calls the private
 * constructor only after its checks pass.
 */
public final class MaxNative2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final LinearLayout adChoices;

  @NonNull
  public final TextView advertiser;

  /**
   * This field is the root cast to RelativeLayout and is identical to the value of getRoot().
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout bottomView;

  /**
   * This view is required: a max_native_2 layout without the contentView id fails in bind.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  /**
   * This view is likewise required, and it must be a FrameLayout or the cast in bind throws.
   */
  @NonNull
  public final FrameLayout mediaView;

  @NonNull
  public final ConstraintLayout middleView;

  @NonNull
  public final FrameLayout starRating;

  private MaxNative2Binding(@NonNull RelativeLayout rootView, @NonNull TextView adAttribution,
      @NonNull LinearLayout adChoices, @NonNull TextView advertiser,
      @NonNull RelativeLayout background, @NonNull TextView body,
      @NonNull ConstraintLayout bottomView, @NonNull ConstraintLayout contentView,
      @NonNull MaterialButton cta, @NonNull TextView headline, @NonNull ImageView icon,
      @NonNull FrameLayout mediaView, @NonNull ConstraintLayout middleView,
      @NonNull FrameLayout starRating) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.adChoices = adChoices;
    this.advertiser = advertiser;
    this.background = background;
    this.body = body;
    this.bottomView = bottomView;
    this.contentView = contentView;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.mediaView = mediaView;
    this.middleView = middleView;
    this.starRating = starRating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxNative2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent supplied, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxNative2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params during inflation, and attaching is done
    // explicitly afterwards. attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.max_native_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxNative2Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.adAttribution;
      // Each cast throws ClassCastException when the id is present but its view has a different
      // class.
      TextView adAttribution = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.adChoices;
      LinearLayout adChoices = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
      if (adChoices == null) {
        break missingId;
      }

      id = R.id.advertiser;
      TextView advertiser = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (advertiser == null) {
        break missingId;
      }

      // The root cast sits after three lookups, so a missing adAttribution, adChoices or
      // advertiser is reported before any root type mismatch.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.body;
      TextView body = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.cta;
      MaterialButton cta = (MaterialButton) UiHelpers.findChildViewById(id, rootView);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) UiHelpers.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mediaView;
      FrameLayout mediaView = (FrameLayout) UiHelpers.findChildViewById(id, rootView);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.middleView;
      ConstraintLayout middleView = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.starRating;
      FrameLayout starRating = (FrameLayout) UiHelpers.findChildViewById(id, rootView);
      if (starRating == null) {
        break missingId;
      }

      // This is reached only if all twelve lookups returned views.
      return new MaxNative2Binding((RelativeLayout) rootView, adAttribution, adChoices, advertiser,
          background, body, bottomView, contentView, cta, headline, icon, mediaView, middleView,
          starRating);
    }
    // id keeps the value from the failed step. For example, if contentView is absent, the
    // exception names R.id.contentView, and none of the later ids such as cta or mediaView are
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
