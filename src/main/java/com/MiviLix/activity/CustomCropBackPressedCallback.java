/*
 * Handles back presses in CustomCropActivity. Each press first calls
 * BannerAdHelper.prepareActivity. The first press then disables this callback and dispatches back
 * again, so the default handling closes the screen.
 */
package com.MiviLix.activity;

import androidx.activity.OnBackPressedCallback;

import com.MiviLix.helper.BannerAdHelper;

public final class CustomCropBackPressedCallback extends OnBackPressedCallback {

    final CustomCropActivity activity;

    public CustomCropBackPressedCallback(CustomCropActivity customCropActivity) {
        super(true);
        this.activity = customCropActivity;
    }

    @Override
    public void handleOnBackPressed() {
        BannerAdHelper.prepareActivity(  activity);
        // Disable this callback so the dispatcher falls through to the default back handling
        if (isEnabled()) {
            setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
