/*
 * Holds typed references to the views of the admob_medium_1 layout, whose root must be a
 * NativeAdView. The inflate overloads create the layout and pass it to bind, which resolves the
 * six looked-up children in a fixed order and takes nativeAdView from the root itself; if any
 * child is absent it throws before a binding exists.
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

public final class AdmobMedium1Binding {
  /**
   * Set from the same cast of the bound view as nativeAdView, so both fields hold one object.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adNotificationView;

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

  private AdmobMedium1Binding(@NonNull NativeAdView rootView, @NonNull TextView adNotificationView,
      @NonNull AppCompatButton callToAction, @NonNull ConstraintLayout content,
      @NonNull ImageView icon, @NonNull NativeAdView nativeAdView, @NonNull TextView primaryText,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.callToAction = callToAction;
    this.content = content;
    this.icon = icon;
    this.nativeAdView = nativeAdView;
    this.primaryText = primaryText;
    this.ratingBar = ratingBar;
  }

  /**
   * Delegates to getNativeAdRoot, so both accessors return the same root.
   */
  @NonNull
  public View getRoot() {
    return getNativeAdRoot();
  }

  @NonNull
  public NativeAdView getNativeAdRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobMedium1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the view afterwards; if attachToParent is true, parent must be
   * non-null since addView is called on it.
   */
  @NonNull
  public static AdmobMedium1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.admob_medium_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobMedium1Binding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // id is assigned before each search, so a break leaves it naming the missing child; e.g. with
    // icon absent, the three earlier lookups succeed and the message names R.id.icon.
    missingId: {
      id = R.id.ad_notification_view;
      TextView adNotificationView = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (adNotificationView == null) {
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

      // A root that is not a NativeAdView fails here with ClassCastException, not the missing-view
      // message.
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

      return new AdmobMedium1Binding((NativeAdView) rootView, adNotificationView, callToAction,
          content, icon, nativeAdView, primaryText, ratingBar);
    }
    // Reached only through a break; getResourceName turns the failed ID into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
