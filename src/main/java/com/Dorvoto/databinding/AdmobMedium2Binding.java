/*
 * Holds typed references to the views of the admob_medium_2 layout, whose root must be a
 * NativeAdView. Both inflate overloads build the layout and hand it to bind, which checks each
 * required child in a fixed order and takes nativeAdView from the root itself. A missing child
 * stops binding with an exception naming it, so a returned instance has every field set.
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
import com.MiviLix.utility.UiHelpers;

import com.Dorvoto.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdmobMedium2Binding {
  /**
   * Set from the same cast of the bound view as nativeAdView, so both fields refer to one object,
   * which getRoot and getNativeAdRoot both return.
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
  public final ImageView icon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ConstraintLayout top;

  private AdmobMedium2Binding(@NonNull NativeAdView rootView, @NonNull TextView adNotificationView,
      @NonNull ConstraintLayout background, @NonNull AppCompatButton callToAction,
      @NonNull ConstraintLayout content, @NonNull ImageView icon, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primaryText,
      @NonNull RatingBar ratingBar, @NonNull ConstraintLayout top) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.callToAction = callToAction;
    this.content = content;
    this.icon = icon;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.primaryText = primaryText;
    this.ratingBar = ratingBar;
    this.top = top;
  }

  @NonNull
  public View getRoot() {
    return getNativeAdRoot();
  }

  @NonNull
  public NativeAdView getNativeAdRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params on the XML root are not resolved against any container.
   */
  @NonNull
  public static AdmobMedium2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added by hand; attachToParent true needs a non-null
   * parent because addView is called on it.
   */
  @NonNull
  public static AdmobMedium2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.admob_medium_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobMedium2Binding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // id is set before every search, so breaking out leaves it naming the absent child; e.g. if
    // media_view is missing, the five earlier lookups succeed and the exception names
    // R.id.media_view. A found view of another type fails its cast with ClassCastException
    // instead.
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

      // No lookup here: a root that is not a NativeAdView fails with ClassCastException rather
      // than the missing-view message.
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

      // Last check, so top is reported only when every other required child was found.
      id = R.id.top;
      ConstraintLayout top = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (top == null) {
        break missingId;
      }

      return new AdmobMedium2Binding((NativeAdView) rootView, adNotificationView, background,
          callToAction, content, icon, mediaView, nativeAdView, primaryText, ratingBar, top);
    }
    // Reached only by a break, with id holding the failed lookup; getResourceName gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
