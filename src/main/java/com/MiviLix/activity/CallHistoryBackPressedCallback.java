/*
 * Handles back presses in CallHistoryActivity. Each press first calls
 * BannerAdHelper.prepareActivity. The first press then disables this callback and sends back to
 * the dispatcher again, so the default handling runs.
 */
package com.MiviLix.activity;

import androidx.activity.OnBackPressedCallback;

import com.MiviLix.helper.BannerAdHelper;

public final class CallHistoryBackPressedCallback extends OnBackPressedCallback {

    final CallHistoryActivity activity;

    public CallHistoryBackPressedCallback(CallHistoryActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {

        BannerAdHelper.prepareActivity(activity);
        // Disable this callback so the dispatcher falls through to the default back handling
        if (isEnabled()) {
            setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
