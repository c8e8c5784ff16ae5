package com.MiviLix.activity;

import androidx.activity.OnBackPressedCallback;

import com.MiviLix.helper.BannerAdHelper;

/**
 * Back handling for contact details. Banner ads are prepared first, and once disabled this
 * callback no longer intercepts presses.
 */
public final class ContactDetailBackCallback extends OnBackPressedCallback {
    final ContactDetailActivity activity;

    public ContactDetailBackCallback(ContactDetailActivity activity) {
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
