package com.MiviLix.activity;

import androidx.activity.OnBackPressedCallback;

import com.MiviLix.helper.BannerAdHelper;

/**
 * Back handling for settings. Banner ads are prepared on the intercepted press before the callback
 * disables itself and stops intercepting.
 */
public final class SettingsBackCallback extends OnBackPressedCallback {
    final SettingsActivity activity;

    public SettingsBackCallback(SettingsActivity settingsActivity) {
        super(true);
        this.activity = settingsActivity;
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
