/*
 * Binds the views of the admob_native_banner_1 layout, whose root is a NativeAdView, to typed
 * final fields for price, store, rating, icon and call-to-action. inflate creates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind checks ten child ids in order
 * and throws a NullPointerException naming the first absent one. Only after all checks succeed
 * does it build the instance through the private constructor, so each field is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.Dorvoto.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdmobNativeBanner1Binding implements ViewBinding {
  /**
   * Holds the same object as nativeAdView, since bind fills both from the cast root; getRoot
   * returns it.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Private so that the only path to an instance goes through bind's null checks.
   */
  private AdmobNativeBanner1Binding(@NonNull NativeAdView rootView, @NonNull TextView adPrice,
      @NonNull TextView adStore, @NonNull ConstraintLayout bottom,
      @NonNull LinearLayout bottomView, @NonNull AppCompatButton callToAction,
      @NonNull ImageView icon, @NonNull NativeAdView nativeAdView, @NonNull TextView primaryText,
      @NonNull RatingBar ratingBar, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.adPrice = adPrice;
    this.adStore = adStore;
    this.bottom = bottom;
    this.bottomView = bottomView;
    this.callToAction = callToAction;
    this.icon = icon;
    this.nativeAdView = nativeAdView;
    this.primaryText = primaryText;
    this.ratingBar = ratingBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeBanner1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeBanner1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false makes LayoutInflater derive layout parameters from parent
    // without adding the view. The add happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.admob_native_banner_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a failed lookup throws with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static AdmobNativeBanner1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every null test, so after a break it holds the failing id. If
    // rating_bar is missing, for example, the first six lookups have matched and id is
    // R.id.rating_bar.
    missingId: {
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

      // Uses the root itself rather than a lookup. The cast throws ClassCastException when
      // rootView is not a NativeAdView, after the six lookups above.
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

      id = R.id.textView1;
      TextView textView1 = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all ten id lookups returned non-null.
      return new AdmobNativeBanner1Binding((NativeAdView) rootView, adPrice, adStore, bottom,
          bottomView, callToAction, icon, nativeAdView, primaryText, ratingBar, textView1,
          textView2);
    }
    // Reached only through a break. getResourceName yields a name like package:id/entry for the
    // message, or throws Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
