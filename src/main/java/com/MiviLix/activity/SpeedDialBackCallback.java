package com.MiviLix.activity;

import androidx.activity.OnBackPressedCallback;

import com.MiviLix.helper.BannerAdHelper;

public final class SpeedDialBackCallback extends OnBackPressedCallback {
    final SpeedDialActivity activity;

    public SpeedDialBackCallback(SpeedDialActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override 
    public void handleOnBackPressed() {
        // The callback disables itself below, so this runs at most once unless the callback is
        // enabled again.
        BannerAdHelper.prepareActivity(activity);
        // Disable this callback so the dispatcher falls through to the default back handling
        if (isEnabled()) {
            setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
