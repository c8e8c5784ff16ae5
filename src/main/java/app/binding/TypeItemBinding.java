/*
 * Inflates or binds item_recent_type_view: a LinearLayout root with one type text view. inflate
 * always creates the row detached and adds it to parent itself when asked, then passes it to bind.
 * bind throws NullPointerException naming tv_type if the text is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

public final class TypeItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvType;

  public TypeItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is called directly.
   */
  @NonNull
  public static TypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated detached; attaching is a separate step below.
    View root = inflater.inflate(LayoutIds.item_recent_type_view, parent, false);
    // The row is added before bind runs, so a missing tv_type throws only after the row is already
    // in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views of item_recent_type_view by id; throws naming the first one missing.
   */
  @NonNull
  public static TypeItemBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    missingId: {
      id = ViewIds.tv_type;
      AppCompatTextView tvType = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row root is not a LinearLayout.
      return new TypeItemBinding((LinearLayout) rootView, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
