/*
 * Maps the admob_small_4 layout onto final view fields, with the NativeAdView root doubling as
 * nativeAdView. inflate builds the tree and hands it to bind, which checks six children by ID and
 * builds the binding only when all are present. It holds a MediaView but, unlike the small_2 and
 * small_3 bindings, no rating bar or secondary text.
 */
package com.Dorvoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;

import com.Dorvoto.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdmobSmall4Binding {
  /**
   * Returned by getRoot; the same instance as nativeAdView.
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

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Last required view; bind looks it up after the root cast and before construction.
   */
  @NonNull
  public final TextView primaryText;

  private AdmobSmall4Binding(@NonNull NativeAdView rootView, @NonNull TextView adNotificationView,
      @NonNull ConstraintLayout background, @NonNull AppCompatButton callToAction,
      @NonNull ConstraintLayout content, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primaryText) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.callToAction = callToAction;
    this.content = content;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.primaryText = primaryText;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * The root comes back unattached and without parent-derived layout params.
   */
  @NonNull
  public static AdmobSmall4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobSmall4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attachToRoot false makes
    // inflate return the layout root, not the parent.
    View root = inflater.inflate(R.layout.admob_small_4, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six ID lookups guard construction; the root must be a NativeAdView or the casts throw
   * ClassCastException.
   */
  @NonNull
  public static AdmobSmall4Binding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so a break reports the first ID that UiHelpers.findChildViewById returned null
    // for.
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

      id = R.id.media_view;
      MediaView mediaView = (MediaView) UiHelpers.findChildViewById(id, rootView);
      if (mediaView == null) {
        break missingId;
      }

      // No lookup or null check, since the root itself is the ad view.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.primary_text;
      TextView primaryText = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (primaryText == null) {
        break missingId;
      }

      // Every required view is present here, so the @NonNull fields are all satisfied.
      return new AdmobSmall4Binding((NativeAdView) rootView, adNotificationView, background,
          callToAction, content, mediaView, nativeAdView, primaryText);
    }
    // If content were missing, id would still be R.id.content and the name would end in
    // id/content.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast keeps an incomplete binding from ever being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
