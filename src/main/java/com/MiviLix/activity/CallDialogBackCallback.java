/*
 * Closes CallDialogActivity on the first back press by finishing it directly. After that it stays
 * disabled, so any later back press goes to other handlers.
 */
package com.MiviLix.activity;

import androidx.activity.OnBackPressedCallback;

public final class CallDialogBackCallback extends OnBackPressedCallback {
    final CallDialogActivity activity;

    public CallDialogBackCallback(CallDialogActivity callDialogActivity) {
        super(true);
        this.activity = callDialogActivity;
    }

    @Override 
    public void handleOnBackPressed() {
        if (isEnabled()) {
            setEnabled(false);
            this.activity.finish();
        }
    }
}
