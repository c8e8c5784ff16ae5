/*
 * Holds typed references to the views of the admob_large layout, which is inflated straight into a
 * caller-supplied parent rather than under a root of its own. inflate adds the layout's views to
 * parent and then runs bind on parent itself, so the binding's root is that container, not a view
 * created here. bind looks up all fourteen required children in a fixed order and throws before
 * constructing anything if one is absent, so every public field of a returned binding is non-null.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;

import com.Dorvoto.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdmobLargeBinding {
  /**
   * The view bind was called with; after inflate this is the parent container, which getRoot then
   * returns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final LinearLayout headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ConstraintLayout middle;

  /**
   * Found as a child by ID rather than taken from the root, so it is a different object from
   * rootView.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView secondary;

  private AdmobLargeBinding(@NonNull View rootView, @NonNull TextView adNotificationView,
      @NonNull ConstraintLayout background, @NonNull TextView body,
      @NonNull ConstraintLayout content, @NonNull AppCompatButton cta,
      @NonNull LinearLayout headline, @NonNull ImageView icon, @NonNull MediaView mediaView,
      @NonNull ConstraintLayout middle, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primary, @NonNull RatingBar ratingBar, @NonNull LinearLayout rowTwo,
      @NonNull TextView secondary) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.body = body;
    this.content = content;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.mediaView = mediaView;
    this.middle = middle;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.ratingBar = ratingBar;
    this.rowTwo = rowTwo;
    this.secondary = secondary;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobLargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored; bind is given parent, which after this call contains the
    // inflated views.
    inflater.inflate(R.layout.admob_large, parent);
    return bind(parent);
  }

  @NonNull
  public static AdmobLargeBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the absent view;
    // e.g. if row_two is missing, the twelve lookups before it succeed, id ends as R.id.row_two,
    // and the exception names that resource.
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

      id = R.id.body;
      TextView body = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (body == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = (AppCompatButton) UiHelpers.findChildViewById(id, rootView);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
      if (headline == null) {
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

      id = R.id.middle;
      ConstraintLayout middle = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (middle == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      // A child with this ID that is not a NativeAdView fails the cast with ClassCastException
      // rather than the missing-view message; the same holds for every typed lookup here.
      NativeAdView nativeAdView = (NativeAdView) UiHelpers.findChildViewById(id, rootView);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) UiHelpers.findChildViewById(id, rootView);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (secondary == null) {
        break missingId;
      }

      return new AdmobLargeBinding(rootView, adNotificationView, background, body, content, cta,
          headline, icon, mediaView, middle, nativeAdView, primary, ratingBar, rowTwo, secondary);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
