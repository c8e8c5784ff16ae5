/*
 * Holds typed references to the views of the admob_small layout, whose root must be a
 * NativeAdView. Callers either inflate the layout through one of the two inflate overloads or hand
 * an existing root to bind. Both paths end in bind, which looks up each required child by id in a
 * fixed order and casts it to its widget type. bind builds the object only if every lookup
 * succeeds; otherwise it throws naming the first missing id. After that, all fields are final and
 * fixed to the views found at bind time.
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

/**
 * Instances exist only through bind, so every public field of a returned object refers to a view
 * that was found; none is null.
 */
public final class AdmobSmallBinding implements ViewBinding {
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
  public final LinearLayout headline;

  @NonNull
  public final ImageView icon;

  /**
   * This field is the root view itself, cast in bind, so it and getRoot() return the same object.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView secondaryText;

  private AdmobSmallBinding(@NonNull NativeAdView rootView, @NonNull TextView adNotificationView,
      @NonNull ConstraintLayout background, @NonNull AppCompatButton callToAction,
      @NonNull ConstraintLayout content, @NonNull LinearLayout headline, @NonNull ImageView icon,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primaryText,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout rowTwo, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.callToAction = callToAction;
    this.content = content;
    this.headline = headline;
    this.icon = icon;
    this.nativeAdView = nativeAdView;
    this.primaryText = primaryText;
    this.ratingBar = ratingBar;
    this.rowTwo = rowTwo;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, while
    // attaching is left to the explicit addView below. When attachToParent is true, parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.admob_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the freshly inflated root, so a layout lacking a required id fails here
    // rather than later.
    return bind(root);
  }

  @NonNull
  public static AdmobSmallBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.ad_notification_view;
      // Each cast throws ClassCastException if the view under this id has another type, even
      // though the null check would pass.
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

      // No lookup happens here, because the root itself is cast. A root that is not a NativeAdView
      // throws ClassCastException, but only after the six lookups above have all succeeded.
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

      id = R.id.row_two;
      LinearLayout rowTwo = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (secondaryText == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned non-null views.
      return new AdmobSmallBinding((NativeAdView) rootView, adNotificationView, background,
          callToAction, content, headline, icon, nativeAdView, primaryText, ratingBar, rowTwo,
          secondaryText);
    }
    // id still holds the last id assigned before the break. For example, if the icon lookup
    // returns null, id is R.id.icon and the message gives its full resource name in
    // package:id/icon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
