package com.Dorvoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;
import androidx.viewbinding.ViewBinding;

import com.Dorvoto.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances are immutable holders: the private constructor runs only from bind, after all required
 * views are known to be non-null.
 */
public final class MaxNative1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final LinearLayout adChoices;

  @NonNull
  public final TextView advertiser;

  /**
   * This field is not looked up by id; it is the root view cast to RelativeLayout, the same object
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout middleView;

  @NonNull
  public final FrameLayout starRating;

  private MaxNative1Binding(@NonNull RelativeLayout rootView, @NonNull TextView adAttribution,
      @NonNull LinearLayout adChoices, @NonNull TextView advertiser,
      @NonNull RelativeLayout background, @NonNull TextView body,
      @NonNull ConstraintLayout bottomView, @NonNull MaterialButton cta,
      @NonNull TextView headline, @NonNull ImageView icon, @NonNull ConstraintLayout middleView,
      @NonNull FrameLayout starRating) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.adChoices = adChoices;
    this.advertiser = advertiser;
    this.background = background;
    this.body = body;
    this.bottomView = bottomView;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.middleView = middleView;
    this.starRating = starRating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxNative1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxNative1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies layout params. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.max_native_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxNative1Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.adAttribution;
      // The cast fails with ClassCastException if this id belongs to a view of another type.
      TextView adAttribution = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.adChoices;
      LinearLayout adChoices = (LinearLayout) UiHelpers.findChildViewById(id, rootView);
      if (adChoices == null) {
        break missingId;
      }

      id = R.id.advertiser;
      TextView advertiser = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (advertiser == null) {
        break missingId;
      }

      // The root is cast only after the first three lookups succeed. So for a root that is not a
      // RelativeLayout and lacks adChoices, the caller sees the missing-view exception, not a cast
      // failure.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.body;
      TextView body = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cta;
      MaterialButton cta = (MaterialButton) UiHelpers.findChildViewById(id, rootView);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = (TextView) UiHelpers.findChildViewById(id, rootView);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) UiHelpers.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.middleView;
      ConstraintLayout middleView = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.starRating;
      FrameLayout starRating = (FrameLayout) UiHelpers.findChildViewById(id, rootView);
      if (starRating == null) {
        break missingId;
      }

      // The root is cast a second time here; this is reached only when all ten lookups returned
      // views.
      return new MaxNative1Binding((RelativeLayout) rootView, adAttribution, adChoices, advertiser,
          background, body, bottomView, cta, headline, icon, middleView, starRating);
    }
    // Because each lookup assigns id before searching, id here is the one that failed. For
    // example, a missing star rating gives R.id.starRating, reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
