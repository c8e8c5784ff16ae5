/*
 * Holds typed references to the views of the admob_small_1_1 layout, whose root is a NativeAdView.
 * The inflate overloads inflate that layout, optionally attach it to a parent, and pass the root
 * to bind, which fetches each child by ID through UiHelpers.findChildViewById. bind either builds
 * the binding or throws, naming the first absent view, so an instance exists only when every
 * required view was found. The private constructor sets every field once, and none is reassigned.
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
import androidx.constraintlayout.widget.Guideline;
import com.MiviLix.utility.UiHelpers;

import com.Dorvoto.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdmobSmall11Binding {
  /**
   * The inflated layout root; getRoot returns it, and it is the same object as nativeAdView.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView icon;

  /**
   * Not looked up by ID: bind casts the root itself, so this field and rootView point to one view.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RatingBar ratingBar;

  private AdmobSmall11Binding(@NonNull NativeAdView rootView, @NonNull TextView adNotificationView,
      @NonNull ConstraintLayout background, @NonNull ConstraintLayout bottomView,
      @NonNull AppCompatButton callToAction, @NonNull ConstraintLayout content,
      @NonNull Guideline guideline2, @NonNull ImageView icon, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primaryText, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.bottomView = bottomView;
    this.callToAction = callToAction;
    this.content = content;
    this.guideline2 = guideline2;
    this.icon = icon;
    this.nativeAdView = nativeAdView;
    this.primaryText = primaryText;
    this.ratingBar = ratingBar;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static AdmobSmall11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobSmall11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and any attaching is done below by hand.
    View root = inflater.inflate(R.layout.admob_small_1_1, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NativeAdView; the casts for nativeAdView and the constructor argument throw
   * ClassCastException otherwise, once the child lookups before them have passed.
   */
  @NonNull
  public static AdmobSmall11Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up. Leaving the block early therefore reports exactly the
    // view that UiHelpers.findChildViewById returned null for. Views are checked in field order, so only the first
    // missing one is named.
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

      id = R.id.bottom_view;
      ConstraintLayout bottomView = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (bottomView == null) {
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

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) UiHelpers.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      // The root doubles as nativeAdView, so no ID is set here and a missing-view break cannot
      // point at it.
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

      // Reached only when all nine lookups returned non-null views; rootView fills both the root
      // and nativeAdView slots.
      return new AdmobSmall11Binding((NativeAdView) rootView, adNotificationView, background,
          bottomView, callToAction, content, guideline2, icon, nativeAdView, primaryText,
          ratingBar);
    }
    // getResourceName gives the full package:type/entry form of the ID, so a missing rating bar
    // yields a name ending in id/rating_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
