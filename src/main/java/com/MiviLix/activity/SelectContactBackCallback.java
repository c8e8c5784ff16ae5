/*
 * Finishes SelectContactActivity on every back press. It never disables itself, so back never
 * falls through to other handlers.
 */
package com.MiviLix.activity;

import androidx.activity.OnBackPressedCallback;

public final class SelectContactBackCallback extends OnBackPressedCallback {

    final SelectContactActivity activity;

    public SelectContactBackCallback(SelectContactActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
