package com.MiviLix.activity;

import androidx.activity.OnBackPressedCallback;

import com.MiviLix.helper.BannerAdHelper;

/**
 * Back handling for quick messages. Banner ads are prepared on the press, then the callback
 * switches off so it intercepts nothing further.
 */
public final class QuickMessageBackCallback extends OnBackPressedCallback {

    final QuickMessageActivity activity;

    public QuickMessageBackCallback(QuickMessageActivity activity) {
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
