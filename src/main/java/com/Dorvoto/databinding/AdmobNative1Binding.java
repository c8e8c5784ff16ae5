/*
 * Maps the admob_native_1 layout to typed fields for its attribution, ad-choices, advertiser,
 * body, button, headline, icon and star-rating views and their containers. Unlike the other
 * bindings here, it has no separate field for the ad view and no media view; the NativeAdView root
 * is reachable only through getRoot. Instances come only from bind, reached directly or through
 * either inflate overload. bind checks eleven children in order and throws for the first one
 * absent.
 */
package com.Dorvoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;

import com.Dorvoto.R;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class AdmobNative1Binding {
  /**
   * The only handle on the ad view in this binding; no public field duplicates it.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final AdChoicesView adChoices;

  @NonNull
  public final TextView advertiser;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final MaterialTextView headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout middleView;

  @NonNull
  public final RatingBar starRating;

  /**
   * Private; bind is the only caller, and only once all eleven child views are found.
   */
  private AdmobNative1Binding(@NonNull NativeAdView rootView, @NonNull TextView adAttribution,
      @NonNull AdChoicesView adChoices, @NonNull TextView advertiser,
      @NonNull ConstraintLayout background, @NonNull TextView body,
      @NonNull ConstraintLayout bottomView, @NonNull MaterialButton cta,
      @NonNull MaterialTextView headline, @NonNull ImageView icon,
      @NonNull ConstraintLayout middleView, @NonNull RatingBar starRating) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.adChoices = adChoices;
    this.advertiser = advertiser;
    this.background = background;
    this.body = body;
    this.bottomView = bottomView;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.middleView = middleView;
    this.starRating = starRating;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNative1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNative1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.admob_native_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNative1Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path after the labeled block can name the
    // view that broke out.
    int id;
    missingId: {
      id = R.id.adAttribution;
      TextView adAttribution = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.adChoices;
      // The cast runs before the null check; a view of another class under this id raises
      // ClassCastException instead of the missing-view error.
      AdChoicesView adChoices = (AdChoicesView) UiHelpers.findChildViewById(id, rootView);
      if (adChoices == null) {
        break missingId;
      }

      id = R.id.advertiser;
      TextView advertiser = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (advertiser == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (background == null) {
        break missingId;
      }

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

      id = R.id.cta;
      MaterialButton cta = (MaterialButton) UiHelpers.findChildViewById(id, rootView);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      // Declared as MaterialTextView, so a plain TextView under this id fails at the cast even
      // though it would be found.
      MaterialTextView headline = (MaterialTextView) UiHelpers.findChildViewById(id, rootView);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) UiHelpers.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.middleView;
      ConstraintLayout middleView = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.starRating;
      RatingBar starRating = (RatingBar) UiHelpers.findChildViewById(id, rootView);
      if (starRating == null) {
        break missingId;
      }

      // The root is cast to NativeAdView only here, after every lookup has succeeded; a root of
      // another type passes all checks and then throws ClassCastException.
      return new AdmobNative1Binding((NativeAdView) rootView, adAttribution, adChoices, advertiser,
          background, body, bottomView, cta, headline, icon, middleView, starRating);
    }
    // Example: with every view present except cta, the loop of checks breaks at cta, id is
    // R.id.cta, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
