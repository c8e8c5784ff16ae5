/*
 * Binds the admob_medium_4 layout, a NativeAdView root with text, button, image and rating-bar
 * children, to final typed fields. Callers get an instance from either inflate overload or by
 * calling bind on an existing tree, and all paths construct through bind. bind checks ten children
 * in a fixed order and either builds the object with all of them or throws for the first one
 * missing. As a result, no field of a constructed binding is null.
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

public final class AdmobMedium4Binding {
  /**
   * Same object as nativeAdView; both come from the single root passed to bind.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Only bind calls this, after it has confirmed each view argument is present.
   */
  private AdmobMedium4Binding(@NonNull NativeAdView rootView, @NonNull TextView adNotificationView,
      @NonNull ConstraintLayout background, @NonNull TextView bodyText,
      @NonNull AppCompatButton callToAction, @NonNull ConstraintLayout content,
      @NonNull ImageView icon, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutTop, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primaryText, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.bodyText = bodyText;
    this.callToAction = callToAction;
    this.content = content;
    this.icon = icon;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.nativeAdView = nativeAdView;
    this.primaryText = primaryText;
    this.ratingBar = ratingBar;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobMedium4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobMedium4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.admob_medium_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobMedium4Binding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a check breaks out, it still identifies the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.ad_notification_view;
      // A view found under this id but of another class throws ClassCastException at the cast,
      // before the null check can report it as missing.
      TextView adNotificationView = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (background == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (bodyText == null) {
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

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (layoutTop == null) {
        break missingId;
      }

      // Cast instead of looked up because the root is the ad view; any other root type throws
      // ClassCastException here, once the first eight lookups have succeeded.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.primaryText;
      TextView primaryText = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) UiHelpers.findChildViewById(id, rootView);
      if (ratingBar == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so each argument is non-null.
      return new AdmobMedium4Binding((NativeAdView) rootView, adNotificationView, background,
          bodyText, callToAction, content, icon, layoutBottom, layoutTop, nativeAdView, primaryText,
          ratingBar);
    }
    // Example: if body_text is missing, the first two checks pass, id still holds R.id.body_text,
    // and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
