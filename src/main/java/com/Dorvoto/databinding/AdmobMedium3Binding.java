/*
 * Holds typed references to the views of the admob_medium_3 layout, whose root is a NativeAdView.
 * Both inflate overloads end in bind, and bind can also be called on a view tree that already
 * exists. bind looks up each required child by id and builds an instance only when every lookup
 * succeeds, so every public field is non-null once an instance exists. Otherwise it throws, naming
 * the first absent view. The root is reachable both through getRoot and through the nativeAdView
 * field, and both refer to the same object.
 */
package com.Dorvoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;

import com.Dorvoto.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdmobMedium3Binding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutHeadline;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * null.
   */
  private AdmobMedium3Binding(@NonNull NativeAdView rootView, @NonNull TextView adNotificationView,
      @NonNull AppCompatButton callToAction, @NonNull ImageView icon,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutHeadline,
      @NonNull ConstraintLayout layoutMiddle, @NonNull ConstraintLayout layoutTop,
      @NonNull ConstraintLayout main, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primaryText, @NonNull Space space1,
      @NonNull Space space2) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.callToAction = callToAction;
    this.icon = icon;
    this.layoutBottom = layoutBottom;
    this.layoutHeadline = layoutHeadline;
    this.layoutMiddle = layoutMiddle;
    this.layoutTop = layoutTop;
    this.main = main;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.primaryText = primaryText;
    this.space1 = space1;
    this.space2 = space2;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobMedium3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobMedium3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.admob_medium_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobMedium3Binding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried, so after a break it names the missing
    // view; the labeled block sends every failed check to the single error path after it.
    int id;
    missingId: {
      id = R.id.ad_notification_view;
      // The cast happens before the null check, so a view of the wrong type under this id throws
      // ClassCastException instead of the missing-view error.
      TextView adNotificationView = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (adNotificationView == null) {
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

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_headline;
      ConstraintLayout layoutHeadline = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (layoutHeadline == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      ConstraintLayout layoutMiddle = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (main == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = (MediaView) UiHelpers.findChildViewById(id, rootView);
      if (mediaView == null) {
        break missingId;
      }

      // The root is itself the ad view, so it is cast rather than looked up; a root that is not a
      // NativeAdView fails here with ClassCastException, after the first nine lookups have passed.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.primaryText;
      TextView primaryText = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = (Space) UiHelpers.findChildViewById(id, rootView);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = (Space) UiHelpers.findChildViewById(id, rootView);
      if (space2 == null) {
        break missingId;
      }

      // Reached only when all twelve looked-up views are non-null.
      return new AdmobMedium3Binding((NativeAdView) rootView, adNotificationView, callToAction,
          icon, layoutBottom, layoutHeadline, layoutMiddle, layoutTop, main, mediaView,
          nativeAdView, primaryText, space1, space2);
    }
    // Example: if icon is absent, the first two checks pass, id is left at R.id.icon, and the
    // message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
