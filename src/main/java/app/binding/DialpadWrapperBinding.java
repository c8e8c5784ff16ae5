/*
 * Binds an already inflated view tree that holds twelve dial keys, the digits 0 to 9 plus asterisk
 * and hash, each a MyCardView. bind looks the keys up in a fixed order: 0 through 9, then
 * asterisk, then hash. It writes each id into id before the lookup, so a null result breaks out of
 * the labelled block with that id still set. The code after the block turns the id into a resource
 * name and throws NullPointerException. Only the first missing key is reported, even when several
 * are absent.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.ViewIds;

import com.MiviLix.utility.MyCardView;

public final class DialpadWrapperBinding {
  /**
   * The view passed to bind, held as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each key field holds the MyCardView found under the ViewIds entry of the same name.
   */
  @NonNull
  public final MyCardView dialpad0Holder;

  @NonNull
  public final MyCardView dialpad1Holder;

  @NonNull
  public final MyCardView dialpad2Holder;

  @NonNull
  public final MyCardView dialpad3Holder;

  @NonNull
  public final MyCardView dialpad4Holder;

  @NonNull
  public final MyCardView dialpad5Holder;

  @NonNull
  public final MyCardView dialpad6Holder;

  @NonNull
  public final MyCardView dialpad7Holder;

  @NonNull
  public final MyCardView dialpad8Holder;

  @NonNull
  public final MyCardView dialpad9Holder;

  /**
   * The star key, looked up after digit 9.
   */
  @NonNull
  public final MyCardView dialpadAsteriskHolder;

  /**
   * The hash key, looked up last of the twelve.
   */
  @NonNull
  public final MyCardView dialpadHashtagHolder;

  public DialpadWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCardView dialpad0Holder, @NonNull MyCardView dialpad1Holder,
      @NonNull MyCardView dialpad2Holder, @NonNull MyCardView dialpad3Holder,
      @NonNull MyCardView dialpad4Holder, @NonNull MyCardView dialpad5Holder,
      @NonNull MyCardView dialpad6Holder, @NonNull MyCardView dialpad7Holder,
      @NonNull MyCardView dialpad8Holder, @NonNull MyCardView dialpad9Holder,
      @NonNull MyCardView dialpadAsteriskHolder, @NonNull MyCardView dialpadHashtagHolder) {
    this.rootView = rootView;
    this.dialpad0Holder = dialpad0Holder;
    this.dialpad1Holder = dialpad1Holder;
    this.dialpad2Holder = dialpad2Holder;
    this.dialpad3Holder = dialpad3Holder;
    this.dialpad4Holder = dialpad4Holder;
    this.dialpad5Holder = dialpad5Holder;
    this.dialpad6Holder = dialpad6Holder;
    this.dialpad7Holder = dialpad7Holder;
    this.dialpad8Holder = dialpad8Holder;
    this.dialpad9Holder = dialpad9Holder;
    this.dialpadAsteriskHolder = dialpadAsteriskHolder;
    this.dialpadHashtagHolder = dialpadHashtagHolder;
  }

  /**
   * Looks up the views of dialpad_btn_view by id; throws naming the first one missing.
   */
  @NonNull
  public static DialpadWrapperBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    missingId: {
      // Digit 0 is checked first, so a layout that lacks both 0 and 5 reports dialpad0Holder.
      id = ViewIds.dialpad0Holder;
      // The cast is not checked against the layout. A view with this id but of another class
      // throws ClassCastException here, not the NullPointerException at the end.
      MyCardView dialpad0Holder = (MyCardView) UiHelpers.findChildViewById(id, rootView);
      if (dialpad0Holder == null) {
        break missingId;
      }

      id = ViewIds.dialpad1Holder;
      MyCardView dialpad1Holder = (MyCardView) UiHelpers.findChildViewById(id, rootView);
      if (dialpad1Holder == null) {
        break missingId;
      }

      id = ViewIds.dialpad2Holder;
      MyCardView dialpad2Holder = (MyCardView) UiHelpers.findChildViewById(id, rootView);
      if (dialpad2Holder == null) {
        break missingId;
      }

      id = ViewIds.dialpad3Holder;
      MyCardView dialpad3Holder = (MyCardView) UiHelpers.findChildViewById(id, rootView);
      if (dialpad3Holder == null) {
        break missingId;
      }

      id = ViewIds.dialpad4Holder;
      MyCardView dialpad4Holder = (MyCardView) UiHelpers.findChildViewById(id, rootView);
      if (dialpad4Holder == null) {
        break missingId;
      }

      id = ViewIds.dialpad5Holder;
      MyCardView dialpad5Holder = (MyCardView) UiHelpers.findChildViewById(id, rootView);
      if (dialpad5Holder == null) {
        break missingId;
      }

      id = ViewIds.dialpad6Holder;
      MyCardView dialpad6Holder = (MyCardView) UiHelpers.findChildViewById(id, rootView);
      if (dialpad6Holder == null) {
        break missingId;
      }

      id = ViewIds.dialpad7Holder;
      MyCardView dialpad7Holder = (MyCardView) UiHelpers.findChildViewById(id, rootView);
      if (dialpad7Holder == null) {
        break missingId;
      }

      id = ViewIds.dialpad8Holder;
      MyCardView dialpad8Holder = (MyCardView) UiHelpers.findChildViewById(id, rootView);
      if (dialpad8Holder == null) {
        break missingId;
      }

      id = ViewIds.dialpad9Holder;
      MyCardView dialpad9Holder = (MyCardView) UiHelpers.findChildViewById(id, rootView);
      if (dialpad9Holder == null) {
        break missingId;
      }

      id = ViewIds.dialpadAsteriskHolder;
      MyCardView dialpadAsteriskHolder = (MyCardView) UiHelpers.findChildViewById(id, rootView);
      if (dialpadAsteriskHolder == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, every local is non-null and the block ends at
      // the return.
      id = ViewIds.dialpadHashtagHolder;
      MyCardView dialpadHashtagHolder = (MyCardView) UiHelpers.findChildViewById(id, rootView);
      if (dialpadHashtagHolder == null) {
        break missingId;
      }

      // The root is cast only after all twelve keys are found. A layout whose root is not a
      // ConstraintLayout therefore fails here, after every lookup has succeeded.
      return new DialpadWrapperBinding((ConstraintLayout) rootView, dialpad0Holder, dialpad1Holder,
          dialpad2Holder, dialpad3Holder, dialpad4Holder, dialpad5Holder, dialpad6Holder,
          dialpad7Holder, dialpad8Holder, dialpad9Holder, dialpadAsteriskHolder,
          dialpadHashtagHolder);
    }
    // getResourceName turns the int id into a package:type/entry string. For example, when key 7
    // is missing, the string ends in id/dialpad7Holder.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name after a fixed prefix, so the log shows which key the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
