/*
 * Gives typed access to the admob_small_3 layout, a NativeAdView root holding a MediaView in place
 * of an icon. The two inflate methods produce the view tree and route it through bind, which
 * fetches eight children by ID with UiHelpers.findChildViewById and throws on the first absent
 * one. A returned binding therefore always has every field set, and nativeAdView and the root
 * refer to the same view.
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

import com.Dorvoto.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdmobSmall3Binding {
  /**
   * The top of the inflated tree; also stored as nativeAdView.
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
   * Required child; bind fails with its name if the layout has no view with the media_view ID.
   */
  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView secondaryText;

  private AdmobSmall3Binding(@NonNull NativeAdView rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull AppCompatButton callToAction, @NonNull ConstraintLayout content,
      @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primaryText, @NonNull RatingBar ratingBar,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.callToAction = callToAction;
    this.content = content;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.primaryText = primaryText;
    this.ratingBar = ratingBar;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root whose layout params are not derived from any container.
   */
  @NonNull
  public static AdmobSmall3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobSmall3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, so bind can cast
    // it to NativeAdView.
    View root = inflater.inflate(R.layout.admob_small_3, parent, false);
    // Attaching needs a non-null parent; with false the caller may add the view later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Child lookups run in field order, the root is cast without a lookup, and any null result jumps
   * to the error path below.
   */
  @NonNull
  public static AdmobSmall3Binding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, breaking out names the first view that UiHelpers.findChildViewById returned
    // null for.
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

      // Cast of the root itself; id keeps media_view's value until primary_text is looked up.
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

      id = R.id.secondary_text;
      TextView secondaryText = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (secondaryText == null) {
        break missingId;
      }

      // Reached once all eight lookups succeeded; the root is passed both as the private root and
      // as nativeAdView.
      return new AdmobSmall3Binding((NativeAdView) rootView, adNotificationView, background,
          callToAction, content, mediaView, nativeAdView, primaryText, ratingBar, secondaryText);
    }
    // Turns the numeric id into its resource name; for a layout missing primary_text the name ends
    // in id/primary_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The error names one view even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
