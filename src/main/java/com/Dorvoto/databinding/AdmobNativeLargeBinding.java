/*
 * Binds the views of the admob_native_large layout to typed final fields. Unlike a self-rooted
 * binding, inflate adds the layout's views straight into a caller-supplied parent, and that parent
 * becomes the binding's root. bind looks up fourteen child ids in a fixed order, including the
 * NativeAdView itself. Any absent id aborts with a NullPointerException naming it, so the private
 * constructor runs only with every view present. Because no cast is applied to the root, bind
 * accepts any View as the root, as long as the ids can be found from it.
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
import androidx.viewbinding.ViewBinding;

import com.Dorvoto.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdmobNativeLargeBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever container the views were bound from, such as the parent
   * passed to inflate.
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
   * Found by the id native_ad_view, not taken from the root, so it is a separate object from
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

  /**
   * Private so that instances come only from bind after every lookup has succeeded.
   */
  private AdmobNativeLargeBinding(@NonNull View rootView, @NonNull TextView adNotificationView,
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, this inflate overload attaches the new views to
    // parent. Its return value is unused, because binding starts from parent.
    inflater.inflate(R.layout.admob_native_large, parent);
    // Binds parent itself, so getRoot returns parent and every lookup starts from it.
    return bind(parent);
  }

  @NonNull
  public static AdmobNativeLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each null test, so a break exits with the failing id. If native_ad_view is
    // missing, for example, nine lookups have matched and id is R.id.native_ad_view.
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
      // Obtained by lookup like the other views, so a missing NativeAdView is reported by id
      // instead of failing a cast.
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

      // Reached only when all fourteen lookups returned non-null; rootView is passed through
      // unchanged.
      return new AdmobNativeLargeBinding(rootView, adNotificationView, background, body, content,
          cta, headline, icon, mediaView, middle, nativeAdView, primary, ratingBar, rowTwo,
          secondary);
    }
    // Reached only through a break. getResourceName yields a name of the form package:id/entry, or
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
