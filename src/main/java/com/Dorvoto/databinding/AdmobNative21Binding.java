/*
 * Gives typed access to the views of the admob_native_21 layout, whose root is a NativeAdView
 * holding attribution, price, store, button, icon, media and rating views. Either inflate overload
 * leads to bind, and bind can also wrap a tree inflated elsewhere. bind checks ten children one
 * after another and builds the binding only when all are present, so no field of an instance is
 * null. The root is exposed both through getRoot and through nativeAdView, which are the same
 * object.
 */
package com.Dorvoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;

import com.Dorvoto.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdmobNative21Binding {
  /**
   * Returned by getRoot; bind passes the same cast root as nativeAdView.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final ConstraintLayout bottom;

  /**
   * A LinearLayout found under R.id.bottom_view, separate from the ConstraintLayout under
   * R.id.bottom.
   */
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Reached only through bind, which has already null-checked each view argument.
   */
  private AdmobNative21Binding(@NonNull NativeAdView rootView, @NonNull TextView adAttribution,
      @NonNull TextView adPrice, @NonNull TextView adStore, @NonNull ConstraintLayout bottom,
      @NonNull LinearLayout bottomView, @NonNull AppCompatButton callToAction,
      @NonNull ImageView icon, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primaryText,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.adPrice = adPrice;
    this.adStore = adStore;
    this.bottom = bottom;
    this.bottomView = bottomView;
    this.callToAction = callToAction;
    this.icon = icon;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.primaryText = primaryText;
    this.ratingBar = ratingBar;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNative21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNative21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.admob_native_21, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNative21Binding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged on a break, so the error path knows which view was
    // absent.
    int id;
    missingId: {
      id = R.id.ad_attribution;
      // Casting precedes the null check, so a mistyped view under this id surfaces as
      // ClassCastException rather than as a missing view.
      TextView adAttribution = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.call_to_action;
      AppCompatButton callToAction = (AppCompatButton) UiHelpers.findChildViewById(id, rootView);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) UiHelpers.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = (MediaView) UiHelpers.findChildViewById(id, rootView);
      if (mediaView == null) {
        break missingId;
      }

      // The root itself is the ad view, so it is cast instead of searched for; a non-NativeAdView
      // root throws ClassCastException here, after the first eight checks.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.primary_text;
      TextView primaryText = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) UiHelpers.findChildViewById(id, rootView);
      if (ratingBar == null) {
        break missingId;
      }

      // Reached only when every looked-up view is non-null.
      return new AdmobNative21Binding((NativeAdView) rootView, adAttribution, adPrice, adStore,
          bottom, bottomView, callToAction, icon, mediaView, nativeAdView, primaryText, ratingBar);
    }
    // Example: if rating_bar is the only absent view, all earlier checks pass, id ends at
    // R.id.rating_bar, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
