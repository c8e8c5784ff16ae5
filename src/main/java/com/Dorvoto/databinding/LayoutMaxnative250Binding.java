package com.Dorvoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import com.MiviLix.utility.UiHelpers;
import androidx.viewbinding.ViewBinding;

import com.Dorvoto.R;

/**
 * Because the constructor is private and called only from bind, a returned object always has every
 * field set to a found view.
 */
public final class LayoutMaxnative250Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adOptionView;

  @NonNull
  public final AppCompatButton ctaButton;

  /**
   * This field is the root itself, so lyMain and getRoot() refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final ImageView nativeAdIcon;

  @NonNull
  public final FrameLayout nativeAdMedia;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  private LayoutMaxnative250Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adOptionView, @NonNull AppCompatButton ctaButton,
      @NonNull LinearLayout lyMain, @NonNull TextView nativeAdBody,
      @NonNull ImageView nativeAdIcon, @NonNull FrameLayout nativeAdMedia,
      @NonNull TextView nativeAdSponsoredLabel, @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adOptionView = adOptionView;
    this.ctaButton = ctaButton;
    this.lyMain = lyMain;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaxnative250Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attachment, so the caller must add the
    // returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaxnative250Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for layout params here, and attaching happens in the next
    // step. With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_maxnative_250, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaxnative250Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.ad_option_view;
      // A view found under this id but of another class makes the cast throw ClassCastException
      // instead of reaching the null check.
      LinearLayout adOptionView = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
      if (adOptionView == null) {
        break missingId;
      }

      id = R.id.cta_button;
      AppCompatButton ctaButton = (AppCompatButton) UiHelpers.findChildViewById(id, rootView);
      if (ctaButton == null) {
        break missingId;
      }

      // The order of steps decides which error wins. If ad_option_view is missing, the
      // missing-view exception is thrown before this cast is reached, even when the root is not a
      // LinearLayout.
      LinearLayout lyMain = (LinearLayout) rootView;

      id = R.id.native_ad_body;
      TextView nativeAdBody = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      ImageView nativeAdIcon = (ImageView) UiHelpers.findChildViewById(id, rootView);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      FrameLayout nativeAdMedia = (FrameLayout) UiHelpers.findChildViewById(id, rootView);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      TextView nativeAdSponsoredLabel = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups succeeded.
      return new LayoutMaxnative250Binding((LinearLayout) rootView, adOptionView, ctaButton,
          lyMain, nativeAdBody, nativeAdIcon, nativeAdMedia, nativeAdSponsoredLabel, nativeAdTitle);
    }
    // id is the last value assigned before the break, so the message names the view whose lookup
    // failed. For example, if the media lookup fails, the message names R.id.native_ad_media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
