package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.ViewIds;

/**
 * Holds the single text view of the hold-info layout, whose root is a LinearLayout rather than a
 * ConstraintLayout.
 */
public final class HoldInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtHoldInfo;

  public HoldInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView txtHoldInfo) {
    this.rootView = rootView;
    this.txtHoldInfo = txtHoldInfo;
  }

  /**
   * The returned type is LinearLayout, so callers must not cast it to a constraint layout.
   */
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the views of item_call_hold_info by id; throws naming the first one missing.
   */
  @NonNull
  public static HoldInfoBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    missingId: {
      id = ViewIds.txt_holdInfo;
      AppCompatTextView txtHoldInfo = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (txtHoldInfo == null) {
        break missingId;
      }

      return new HoldInfoBinding((LinearLayout) rootView, txtHoldInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
