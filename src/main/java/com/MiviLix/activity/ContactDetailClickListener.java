/*
 * Maps each action button of ContactDetailActivity to one of its static handlers through actionId.
 * Ids 0 to 6 are block, unblock, confirm delete, call history, call, message and openWhatsApp, in
 * that order. Any other id, such as 7 or a negative value, goes to pickRingtone, so a wrong id
 * opens the ringtone picker instead of failing.
 */
package com.MiviLix.activity;

import android.view.View;

public final class ContactDetailClickListener implements View.OnClickListener {
    public final int actionId;
    public final ContactDetailActivity activity;

    public ContactDetailClickListener(ContactDetailActivity contactDetailActivity, int i) {
        this.actionId = i;
        this.activity = contactDetailActivity;
    }

    @Override 
    public void onClick(View v2) {
        int i = this.actionId;
        ContactDetailActivity activity = this.activity;
        switch (i) {
            case 0:
                ContactDetailActivity.blockContact(activity);
                return;
            case 1:
                ContactDetailActivity.unblockContact(activity);
                return;
            case 2:
                ContactDetailActivity.confirmDeleteContact(activity);
                return;
            case 3:
                ContactDetailActivity.openCallHistory(activity);
                return;
            case 4:
                ContactDetailActivity.callContact(activity);
                return;
            case 5:
                ContactDetailActivity.sendMessage(activity);
                return;
            case 6:
                ContactDetailActivity.openWhatsApp(activity);
                return;
            default:
                ContactDetailActivity.pickRingtone(activity);
                return;
        }
    }
}
