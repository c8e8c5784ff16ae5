/*
 * Wraps the admob_small_2 layout in an object whose final fields point at its NativeAdView root
 * and the children inside it. inflate creates the layout and calls bind. bind looks each child up
 * through UiHelpers.findChildViewById in field order and returns the binding only if all eight
 * were found; otherwise it throws with the first missing ID. This variant has a secondary text
 * view and no guidelines.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;

import com.Dorvoto.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdmobSmall2Binding {
  /**
   * Same object as nativeAdView; getRoot is the way to read it.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Looked up last in bind, so it is only checked after every other view was found.
   */
  @NonNull
  public final TextView secondaryText;

  private AdmobSmall2Binding(@NonNull NativeAdView rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull AppCompatButton callToAction, @NonNull ConstraintLayout content,
      @NonNull ImageView icon, @NonNull NativeAdView nativeAdView, @NonNull TextView primaryText,
      @NonNull RatingBar ratingBar, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.callToAction = callToAction;
    this.content = content;
    this.icon = icon;
    this.nativeAdView = nativeAdView;
    this.primaryText = primaryText;
    this.ratingBar = ratingBar;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobSmall2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobSmall2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs; with true
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.admob_small_2, parent, false);
    // attachToParent true requires a non-null parent because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only after every required child resolved; a root that is not a NativeAdView
   * fails the casts instead of the ID checks.
   */
  @NonNull
  public static AdmobSmall2Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so leaving the block early reports the first view that UiHelpers.findChildViewById
    // could not supply.
    missingId: {
      id = R.id.ad_notification_view;
      TextView adNotificationView = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (background == null) {
        break missingId;
      }

      id = R.id.call_to_action;
      AppCompatButton callToAction = (AppCompatButton) UiHelpers.findChildViewById(id, rootView);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) UiHelpers.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      // The ad view is the root, not a child, so it needs no null check and does not change id.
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

      id = R.id.secondary_text;
      TextView secondaryText = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (secondaryText == null) {
        break missingId;
      }

      // All eight required views are non-null at this point, matching the constructor's @NonNull
      // parameters.
      return new AdmobSmall2Binding((NativeAdView) rootView, adNotificationView, background,
          callToAction, content, icon, nativeAdView, primaryText, ratingBar, secondaryText);
    }
    // id still holds the value set just before the failing lookup, for example R.id.secondary_text
    // if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name tells which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
