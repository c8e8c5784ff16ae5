package com.MiviLix.activity;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

/**
 * Handles back presses on CustomizeCallScreenActivity. The behaviour depends on getEntryPoint.
 */
public final class CustomizeBackCallback extends OnBackPressedCallback {

    final CustomizeCallScreenActivity activity;

    public CustomizeBackCallback(CustomizeCallScreenActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {

        // When getEntryPoint is true, back starts MainActivity and finishes this screen. The
        // callback stays enabled, so each press repeats this. When it is false, the callback
        // disables itself and sends back once to the default handling.
        if (activity.getEntryPoint()) {

            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();

        } else {

            if (isEnabled()) {
                setEnabled(false);
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }
}
