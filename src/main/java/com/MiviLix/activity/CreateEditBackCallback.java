/*
 * Sends back presses in CreateEditContactActivity straight to the default handling. On the first
 * press it disables itself and dispatches back again, with no ad preparation step.
 */
package com.MiviLix.activity;

import androidx.activity.OnBackPressedCallback;

public final class CreateEditBackCallback extends OnBackPressedCallback {
    final CreateEditContactActivity activity;

    public CreateEditBackCallback(CreateEditContactActivity createEditContactActivity) {
        super(true);
        this.activity = createEditContactActivity;
    }

    @Override 
    public void handleOnBackPressed() {
        CreateEditContactActivity createEditContactActivity = this.activity;
        int i2 = CreateEditContactActivity.DEFAULT_INT;
        if (isEnabled()) {
            setEnabled(false);
            // The callback stays disabled after this, so later presses skip it and go straight to
            // the next handler.
            createEditContactActivity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
