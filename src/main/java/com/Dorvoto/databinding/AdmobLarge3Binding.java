/*
 * Holds typed references to the views of the admob_large_3 layout, whose root must itself be a
 * NativeAdView. Both inflate overloads create the layout and end in bind, or a caller can pass an
 * already inflated root straight to bind. bind resolves each required child once, in a fixed
 * order, and throws before any binding is built if one is absent, so a returned instance never
 * holds a null view.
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

import com.Dorvoto.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdmobLarge3Binding {
  /**
   * Set from the same cast of the bound view as nativeAdView, so both fields refer to one object.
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
  public final LinearLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ConstraintLayout middleIcon;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RatingBar ratingBar;

  private AdmobLarge3Binding(@NonNull NativeAdView rootView, @NonNull TextView adNotificationView,
      @NonNull ConstraintLayout background, @NonNull TextView bodyText,
      @NonNull AppCompatButton callToAction, @NonNull LinearLayout content,
      @NonNull ImageView icon, @NonNull MediaView mediaView,
      @NonNull ConstraintLayout middleIcon, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primaryText, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.bodyText = bodyText;
    this.callToAction = callToAction;
    this.content = content;
    this.icon = icon;
    this.mediaView = mediaView;
    this.middleIcon = middleIcon;
    this.nativeAdView = nativeAdView;
    this.primaryText = primaryText;
    this.ratingBar = ratingBar;
  }

  /**
   * Delegates to getNativeAdRoot, so both accessors return the same root, one typed as View and
   * one as NativeAdView.
   */
  @NonNull
  public View getRoot() {
    return getNativeAdRoot();
  }

  @NonNull
  public NativeAdView getNativeAdRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params declared on the XML root are not resolved against any
   * container.
   */
  @NonNull
  public static AdmobLarge3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobLarge3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards; when attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.admob_large_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the newly inflated view itself, not on parent.
    return bind(root);
  }

  @NonNull
  public static AdmobLarge3Binding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id naming the view
    // that was not found; e.g. if body_text is absent, the two earlier lookups succeed, id is
    // R.id.body_text, and the exception names that resource. A view found under an ID but of
    // another type fails its cast with ClassCastException instead.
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
      LinearLayout content = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
      if (content == null) {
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

      id = R.id.middle_icon;
      ConstraintLayout middleIcon = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (middleIcon == null) {
        break missingId;
      }

      // No lookup here: the root serves as nativeAdView, so a root that is not a NativeAdView
      // fails with ClassCastException rather than the missing-view message.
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

      return new AdmobLarge3Binding((NativeAdView) rootView, adNotificationView, background,
          bodyText, callToAction, content, icon, mediaView, middleIcon, nativeAdView, primaryText,
          ratingBar);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
