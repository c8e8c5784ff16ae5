/*
 * Binds the views of the admob_native_2 layout, whose root is a NativeAdView, to typed final
 * fields. Callers can then reach the headline, media, rating and call-to-action views without
 * repeated lookups. A caller either uses inflate, which creates the layout and hands its root to
 * bind, or calls bind directly on a root it already has. bind resolves every child id in a fixed
 * order and stops at the first absent one with a NullPointerException naming it. Only after all
 * lookups succeed does it run the private constructor, so every field of a returned instance is
 * non-null.
 */
package com.Dorvoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;
import androidx.viewbinding.ViewBinding;

import com.Dorvoto.R;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class AdmobNative2Binding implements ViewBinding {
  /**
   * Same reference as nativeAdView, because bind passes the cast root for both; this is what
   * getRoot returns.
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
  public final RelativeLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final MaterialTextView headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ConstraintLayout middleView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final RatingBar starRating;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private AdmobNative2Binding(@NonNull NativeAdView rootView, @NonNull TextView adAttribution,
      @NonNull AdChoicesView adChoices, @NonNull TextView advertiser,
      @NonNull RelativeLayout background, @NonNull TextView body,
      @NonNull ConstraintLayout bottomView, @NonNull ConstraintLayout contentView,
      @NonNull MaterialButton cta, @NonNull MaterialTextView headline, @NonNull ImageView icon,
      @NonNull MediaView mediaView, @NonNull ConstraintLayout middleView,
      @NonNull NativeAdView nativeAdView, @NonNull RatingBar starRating) {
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
    this.nativeAdView = nativeAdView;
    this.starRating = starRating;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNative2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so LayoutInflater gives the root no layout parameters from a
    // container, and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNative2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater build layout parameters from
    // the parent while leaving the add to the next step. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.admob_native_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id throws even though the root may already
    // be inside parent.
    return bind(root);
  }

  @NonNull
  public static AdmobNative2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its null test, so a break leaves id naming the first failure. For
    // example, if body is absent, the lookups for adAttribution through background have matched
    // and id stays R.id.body.
    missingId: {
      id = R.id.adAttribution;
      TextView adAttribution = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.adChoices;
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
      RelativeLayout background = (RelativeLayout) UiHelpers.findChildViewById(id, rootView);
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
      MaterialTextView headline = (MaterialTextView) UiHelpers.findChildViewById(id, rootView);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) UiHelpers.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = (MediaView) UiHelpers.findChildViewById(id, rootView);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.middleView;
      ConstraintLayout middleView = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (middleView == null) {
        break missingId;
      }

      // The root itself serves as nativeAdView. If rootView is not a NativeAdView, this cast
      // throws ClassCastException after the twelve lookups above have passed.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.starRating;
      RatingBar starRating = (RatingBar) UiHelpers.findChildViewById(id, rootView);
      if (starRating == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; rootView and nativeAdView
      // receive the same object.
      return new AdmobNative2Binding((NativeAdView) rootView, adAttribution, adChoices, advertiser,
          background, body, bottomView, contentView, cta, headline, icon, mediaView, middleView,
          nativeAdView, starRating);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message, and throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
