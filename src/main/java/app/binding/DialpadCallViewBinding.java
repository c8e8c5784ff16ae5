package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.MiviLix.utility.UiHelpers;

import app.dialer.res.ViewIds;

import com.MiviLix.utility.MyCardView;

/**
 * Holds the views of the keypad shown over the call screen (dialpad_call_view): the typed
 * digits, the twelve keys, and the hide and end-call controls.
 */
public final class DialpadCallViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is final and set once, so a binding stays tied to the one view tree bind was
   * given.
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

  @NonNull
  public final MyCardView dialpadAsteriskHolder;

  @NonNull
  public final MyCardView dialpadHashtagHolder;

  /**
   * Holds the digits typed on the keypad.
   */
  @NonNull
  public final AppCompatEditText dialpadInput;

  @NonNull
  public final LinearLayoutCompat llEndCall;

  @NonNull
  public final LinearLayoutCompat lyHideKeypad;

  /**
   * Takes views that were already found; bind is how they are looked up from a layout.
   */
  public DialpadCallViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCardView dialpad0Holder, @NonNull MyCardView dialpad1Holder,
      @NonNull MyCardView dialpad2Holder, @NonNull MyCardView dialpad3Holder,
      @NonNull MyCardView dialpad4Holder, @NonNull MyCardView dialpad5Holder,
      @NonNull MyCardView dialpad6Holder, @NonNull MyCardView dialpad7Holder,
      @NonNull MyCardView dialpad8Holder, @NonNull MyCardView dialpad9Holder,
      @NonNull MyCardView dialpadAsteriskHolder, @NonNull MyCardView dialpadHashtagHolder,
      @NonNull AppCompatEditText dialpadInput, @NonNull LinearLayoutCompat llEndCall,
      @NonNull LinearLayoutCompat lyHideKeypad) {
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
    this.dialpadInput = dialpadInput;
    this.llEndCall = llEndCall;
    this.lyHideKeypad = lyHideKeypad;
  }

  /**
   * Returns the same view that was passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the views of dialpad_call_view by id; throws naming the first one missing.
   */
  @NonNull
  public static DialpadCallViewBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    // Any break jumps past the return below to the throw. The views are checked in this order, so
    // the first missing one in this order is the one reported.
    missingId: {
      // id is set before each lookup, so after a break it holds the id of the view that was not
      // found.
      id = ViewIds.dialpad0Holder;
      // A missing view gives null and breaks out. A view of another type under this id throws
      // ClassCastException here instead.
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

      id = ViewIds.dialpadHashtagHolder;
      MyCardView dialpadHashtagHolder = (MyCardView) UiHelpers.findChildViewById(id, rootView);
      if (dialpadHashtagHolder == null) {
        break missingId;
      }

      // The input is the only AppCompatEditText; a plain EditText under this id fails the cast.
      id = ViewIds.dialpadInput;
      AppCompatEditText dialpadInput = (AppCompatEditText) UiHelpers.findChildViewById(id, rootView);
      if (dialpadInput == null) {
        break missingId;
      }

      id = ViewIds.llEndCall;
      LinearLayoutCompat llEndCall = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llEndCall == null) {
        break missingId;
      }

      id = ViewIds.lyHideKeypad;
      LinearLayoutCompat lyHideKeypad = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (lyHideKeypad == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws. The caller gets either a full
      // binding or an exception, never a partly filled one.
      return new DialpadCallViewBinding((ConstraintLayout) rootView, dialpad0Holder,
          dialpad1Holder, dialpad2Holder, dialpad3Holder, dialpad4Holder, dialpad5Holder,
          dialpad6Holder, dialpad7Holder, dialpad8Holder, dialpad9Holder, dialpadAsteriskHolder,
          dialpadHashtagHolder, dialpadInput, llEndCall, lyHideKeypad);
    }
    // getResourceName throws if id is not a resource of this app, so the message comes only from a
    // real id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
