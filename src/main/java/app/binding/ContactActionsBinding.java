/*
 * Inflates a layout of three LinearLayoutCompat rows and two plain views, then resolves each child
 * by id into a final field. Lookups run in a fixed order; the first id that yields null is
 * reported by resource name in a NullPointerException. There is no separate bind, so only trees
 * this class inflates are checked. The root itself fills both rootView and mainOtherLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;
import com.MiviLix.utility.UiHelpers;

public final class ContactActionsBinding {
  /**
   * Same object as mainOtherLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llAddToContact;

  @NonNull
  public final LinearLayoutCompat llCreateNewContact;

  @NonNull
  public final LinearLayoutCompat llSendAMsg;

  @NonNull
  public final LinearLayoutCompat mainOtherLayout;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public ContactActionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llAddToContact, @NonNull LinearLayoutCompat llCreateNewContact,
      @NonNull LinearLayoutCompat llSendAMsg, @NonNull LinearLayoutCompat mainOtherLayout,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.llAddToContact = llAddToContact;
    this.llCreateNewContact = llCreateNewContact;
    this.llSendAMsg = llSendAMsg;
    this.mainOtherLayout = mainOtherLayout;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only supplies LayoutParams for the root, because attachToRoot is false; with a null
    // parent the root gets none, and in both cases the caller must attach the returned view.
    View root = inflater.inflate(LayoutIds.item_other_dialpad, parent, false);
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = ViewIds.llAddToContact;
      LinearLayoutCompat llAddToContact = (LinearLayoutCompat) UiHelpers.findChildViewById(id, root);
      if (llAddToContact == null) {
        break missingId;
      }

      id = ViewIds.llCreateNewContact;
      LinearLayoutCompat llCreateNewContact = (LinearLayoutCompat) UiHelpers.findChildViewById(id, root);
      if (llCreateNewContact == null) {
        break missingId;
      }

      id = ViewIds.llSendAMsg;
      LinearLayoutCompat llSendAMsg = (LinearLayoutCompat) UiHelpers.findChildViewById(id, root);
      if (llSendAMsg == null) {
        break missingId;
      }

      // No id lookup here: the root itself fills mainOtherLayout, and the cast throws
      // ClassCastException if the layout's root is not a LinearLayoutCompat, before view1 and
      // view2 are checked.
      LinearLayoutCompat mainOtherLayout = (LinearLayoutCompat) root;

      id = ViewIds.view1;
      View view1 = UiHelpers.findChildViewById(id, root);
      if (view1 == null) {
        break missingId;
      }

      id = ViewIds.view2;
      View view2 = UiHelpers.findChildViewById(id, root);
      if (view2 == null) {
        break missingId;
      }

      // mainOtherLayout is passed twice, once as rootView and once for its own field, so both
      // fields hold one instance.
      return new ContactActionsBinding(mainOtherLayout, llAddToContact,
          llCreateNewContact, llSendAMsg, mainOtherLayout, view1, view2);
    }
    // id names the lookup that returned null; e.g. if only view2 is absent, all earlier lookups
    // pass and the message ends with view2's resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
