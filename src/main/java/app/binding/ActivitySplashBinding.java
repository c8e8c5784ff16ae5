/*
 * Binds the splash layout's permission button, title text and two guidelines to typed final
 * fields. inflate creates the tree from the layout resource and passes the root to bind, which
 * checks each required id in order and either builds the instance or throws naming the first
 * absent id. The root is not looked up; it fills both rootView and main.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class ActivitySplashBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPermission;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPermission, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.main = main;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is not attached to any parent, so its layout_ attributes produce no
    // LayoutParams until the caller adds it somewhere.
    return bind(inflater.inflate(LayoutIds.activity_splash, null, false));
  }

  /**
   * Looks up the views of activity_splash by id; throws naming the first one missing.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    missingId: {
      id = ViewIds.btnPermission;
      // The cast throws ClassCastException if the layout declares this id on a view of another
      // class.
      MaterialButton btnPermission = (MaterialButton) UiHelpers.findChildViewById(id, rootView);
      if (btnPermission == null) {
        break missingId;
      }

      id = ViewIds.guideline_left;
      Guideline guidelineLeft = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = ViewIds.guideline_right;
      Guideline guidelineRight = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineRight == null) {
        break missingId;
      }

      // main is the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The lookup order decides which id is reported when several are missing: btnPermission is
      // checked first and tvTitle last.
      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, btnPermission, guidelineLeft,
          guidelineRight, main, tvTitle);
    }
    // id is the value set just before the failed lookup; e.g. a missing tvTitle with everything
    // else present gives a message ending in tvTitle's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
