/*
 * One click listener shared by several screens. The kind picks the handler, and target, item and
 * host are cast to the types that handler expects. The second constructor wraps a
 * CallActivityClickListener instead and sends every click to it, skipping the kind switch. Callers
 * must pair each kind with matching object types, or the casts throw ClassCastException at click
 * time.
 */
package com.MiviLix.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import app.binding.PhoneNoSelectionItemBinding;
import app.dialer.model.AccountInfo;
import app.dialer.model.Contact;
import app.dialer.model.RecentCallGroup;
import com.MiviLix.adapter.ContactAdapter;
import com.MiviLix.adapter.ContactViewHolder2;
import com.MiviLix.adapter.FavContactAdapter;
import com.MiviLix.adapter.FavoriteContactHolder;
import com.MiviLix.adapter.RecentCallViewHolder;
import com.MiviLix.adapter.RecentCallsAdapter;
import dialogs.SelectNumberDialog;

import java.util.LinkedHashSet;

public final class CallClickListener implements View.OnClickListener {
    public final Object item;
    public final Object host;
    public final Object target;
    public final int kind;

    /**
     * The argument order differs from the field order: the first object becomes target, the second
     * becomes item and the third becomes host.
     */
    public CallClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.item = obj2;
        this.host = obj3;
    }

    /** Set for the call screen's buttons: they are handled by CallActivityClickListener. */
    private View.OnClickListener callScreenListener;

    /** A call screen button; [i] is the CallActivityClickListener kind. */
    public CallClickListener(CallActivity activity, int i) {
        this(null, null, null, i);
        this.callScreenListener = new CallActivityClickListener(activity, i);
    }

    @Override 
    public final void onClick(View view) {
        // This check comes first, so for call-screen instances the kind is handled by the wrapped
        // listener and the switch below never runs.
        if (callScreenListener != null) {
            callScreenListener.onClick(view);
            return;
        }
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.host;
        Object obj3 = this.item;
        switch (i) {
            case 0:
                // Kind 0 needs item to be the chosen AccountInfo, target the PopupWindow and host
                // the CreateEditContactActivity.
                AccountInfo accountInfo = (AccountInfo) obj3;
                CreateEditContactActivity.selectAccount((PopupWindow) obj, accountInfo, (CreateEditContactActivity) obj2);
                return;
            case 1:
                // Kind 1 casts host to a Dialog, not to an activity or adapter.
                ContactAdapter.showCallOptions((ContactAdapter) obj, (Contact) obj3, (Dialog) obj2);
                return;
            case 2:
                // Kinds 2 to 4 handle row selection in list adapters: target is the view holder,
                // item is the row's model and host is the adapter.
                ContactViewHolder2.toggleSelection((Contact) obj3, (ContactViewHolder2) obj, (ContactAdapter) obj2);
                return;
            case 3:
                FavoriteContactHolder.handleSelection((FavoriteContactHolder) obj, (Contact) obj3, (FavContactAdapter) obj2);
                return;
            case 4:
                RecentCallViewHolder.toggleSelection((RecentCallViewHolder) obj, (RecentCallGroup) obj3, (RecentCallsAdapter) obj2);
                return;
            case 5:
                // Kind 5 was the AppLovin SDK's own listener (closed SDK internals, not this app's code).
                return;
            default:
                // Every kind not matched above, such as 6 or a negative value, lands here. Target
                // must be a LinkedHashSet, item the row binding and host the SelectNumberDialog.
                PhoneNoSelectionItemBinding phoneNoSelectionItemBinding = (PhoneNoSelectionItemBinding) obj3;
                SelectNumberDialog.selectNoneOption((LinkedHashSet) obj, phoneNoSelectionItemBinding, (SelectNumberDialog) obj2);
        }
    }
}
