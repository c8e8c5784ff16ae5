/*
 * Binds the views of the admob_native_banner_2 layout, whose root is a NativeAdView, to typed
 * final fields including the MediaView, price, store and rating views. inflate creates the layout,
 * optionally attaches it to a parent, and passes the root to bind. bind checks nine child ids in a
 * fixed order and throws a NullPointerException naming the first one absent. Only then does it
 * call the private constructor, so a returned instance never holds a null field.
 */
package com.Dorvoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;
import androidx.viewbinding.ViewBinding;

import com.Dorvoto.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdmobNativeBanner2Binding implements ViewBinding {
  /**
   * Same object as nativeAdView, because bind passes the cast root twice; getRoot returns it.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Private, so construction goes through bind, which has already rejected null views.
   */
  private AdmobNativeBanner2Binding(@NonNull NativeAdView rootView, @NonNull MediaView adMedia,
      @NonNull TextView adNotificationView, @NonNull TextView adPrice, @NonNull TextView adStore,
      @NonNull ConstraintLayout background, @NonNull ConstraintLayout bottomView,
      @NonNull AppCompatButton callToAction, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primaryText, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.adMedia = adMedia;
    this.adNotificationView = adNotificationView;
    this.adPrice = adPrice;
    this.adStore = adStore;
    this.background = background;
    this.bottomView = bottomView;
    this.callToAction = callToAction;
    this.nativeAdView = nativeAdView;
    this.primaryText = primaryText;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root without container layout parameters and
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater size the root using parent's layout parameters
    // without adding it. parent must be non-null when attachToParent is true, because addView is
    // called on it next.
    View root = inflater.inflate(R.layout.admob_native_banner_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind follows the addView, a missing id throws after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static AdmobNativeBanner2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id first, so a break carries the failing id out. For example, if
    // background is absent, four lookups have passed and id is R.id.background.
    missingId: {
      id = R.id.ad_media;
      MediaView adMedia = (MediaView) UiHelpers.findChildViewById(id, rootView);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_notification_view;
      TextView adNotificationView = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (adNotificationView == null) {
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

      // The root is reused as nativeAdView. The cast throws ClassCastException if rootView is not
      // a NativeAdView, after seven lookups have succeeded.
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

      // Reached only when all nine lookups returned non-null; rootView and nativeAdView are the
      // same reference.
      return new AdmobNativeBanner2Binding((NativeAdView) rootView, adMedia, adNotificationView,
          adPrice, adStore, background, bottomView, callToAction, nativeAdView, primaryText,
          ratingBar);
    }
    // Reached only through a break. getResourceName gives a package:id/entry name for the message,
    // or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
