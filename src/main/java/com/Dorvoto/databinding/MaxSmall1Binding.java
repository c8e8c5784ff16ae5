/*
 * Maps the max_small_1 layout, rooted at a ConstraintLayout, onto final typed fields. The inflate
 * overloads build the view tree and call bind; bind also works on a root built elsewhere. bind
 * resolves eight ids in turn and uses the root itself as the background view. It either constructs
 * the holder with every view present or throws a NullPointerException that names the first id it
 * could not find.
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

/**
 * The constructor is private and called only at the end of bind, so a returned object never holds
 * a null view.
 */
public final class MaxSmall1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adNotificationView;

  /**
   * This field is the root itself rather than a looked-up child, so background and getRoot() are
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView titleTextView;

  private MaxSmall1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull AppCompatButton callToAction, @NonNull ConstraintLayout content,
      @NonNull ImageView iconImageView, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout rowTwo, @NonNull TextView secondaryText,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.callToAction = callToAction;
    this.content = content;
    this.iconImageView = iconImageView;
    this.ratingBar = ratingBar;
    this.rowTwo = rowTwo;
    this.secondaryText = secondaryText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxSmall1Binding inflate(@NonNull LayoutInflater inflater) {
    // Using no parent means the root is returned detached, and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxSmall1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, the inflater does not attach the root, but a non-null parent still
    // provides layout params. If attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.max_small_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxSmall1Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.ad_notification_view;
      // The cast throws ClassCastException if the view under this id is not a TextView.
      TextView adNotificationView = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (adNotificationView == null) {
        break missingId;
      }

      // The root is cast after only one lookup, so a non-ConstraintLayout root that does contain
      // ad_notification_view fails here with ClassCastException before the remaining ids are
      // checked.
      ConstraintLayout background = (ConstraintLayout) rootView;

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

      id = R.id.icon_image_view;
      ImageView iconImageView = (ImageView) UiHelpers.findChildViewById(id, rootView);
      if (iconImageView == null) {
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

      id = R.id.title_text_view;
      TextView titleTextView = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned views.
      return new MaxSmall1Binding((ConstraintLayout) rootView, adNotificationView, background,
          callToAction, content, iconImageView, ratingBar, rowTwo, secondaryText, titleTextView);
    }
    // id is the value set just before the failed lookup. For example, if title_text_view is absent
    // after the other seven succeed, the message names R.id.title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
