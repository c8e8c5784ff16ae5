/*
 * Handles back presses in BlockedNumberActivity. Each press first calls
 * BannerAdHelper.prepareActivity with the activity. The first press then disables this callback
 * and sends back to the dispatcher again, so the next handler or the default one runs.
 */
package com.MiviLix.activity;

import androidx.activity.OnBackPressedCallback;

import com.MiviLix.helper.BannerAdHelper;

public final class BackPressedCallback extends OnBackPressedCallback {
    final BlockedNumberActivity activity;

    public BackPressedCallback(BlockedNumberActivity blockedNumberActivity) {
        // Passing true registers the callback already enabled, so it catches back from the start.
        super(true);
        this.activity = blockedNumberActivity;
    }

    @Override 
    public void handleOnBackPressed() {
        BannerAdHelper.prepareActivity(this.activity);
        // Disable this callback so the dispatcher falls through to the default back handling
        if (isEnabled()) {
            setEnabled(false);
            this.activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
