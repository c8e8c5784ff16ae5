/*
 * Binds the views of the admob_small_1 layout, rooted at a NativeAdView, to final fields. Either
 * inflate overload creates the layout and delegates to bind, and bind can also wrap a root that
 * was inflated elsewhere. bind resolves nine children by ID in a fixed order and throws at the
 * first one UiHelpers.findChildViewById does not return. Unlike the small_1_1 binding, this layout
 * carries two Guideline views and no bottom view.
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

public final class AdmobSmall1Binding {
  /**
   * Kept private and exposed through getRoot; holds the same view as nativeAdView.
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

  /**
   * Both guidelines are required, so a layout lacking either one fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RatingBar ratingBar;

  private AdmobSmall1Binding(@NonNull NativeAdView rootView, @NonNull TextView adNotificationView,
      @NonNull ConstraintLayout background, @NonNull AppCompatButton callToAction,
      @NonNull ConstraintLayout content, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView icon, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primaryText, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.callToAction = callToAction;
    this.content = content;
    this.guideline = guideline;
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
   * Convenience form for a standalone root: no parent and no attaching.
   */
  @NonNull
  public static AdmobSmall1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobSmall1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while keeping it unattached, so bind always receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.admob_small_1, parent, false);
    // When true, parent must be non-null; the root is added only after inflation finishes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as long as it is a NativeAdView that contains each required
   * ID; otherwise the casts or the lookup checks throw.
   */
  @NonNull
  public static AdmobSmall1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking the result. A break then leaves id naming
    // the first view that UiHelpers.findChildViewById returned null for.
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

      id = R.id.guideline;
      Guideline guideline = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guideline == null) {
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

      // No lookup here: the root itself serves as the ad view, so id still holds the icon's ID
      // until the next assignment.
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

      // The root is cast a second time for the rootView slot; both arguments name the same object.
      return new AdmobSmall1Binding((NativeAdView) rootView, adNotificationView, background,
          callToAction, content, guideline, guideline2, icon, nativeAdView, primaryText, ratingBar);
    }
    // Resolves the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so a missing guideline reports a name
    // ending in id/guideline.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
