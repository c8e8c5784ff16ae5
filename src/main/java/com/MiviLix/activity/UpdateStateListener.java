package com.MiviLix.activity;

import android.widget.Toast;

import app.dialer.res.StringIds;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public UpdateStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Follows in-app update install progress. Statuses other than the three below are ignored.
     */
    @Override 
    public final void onStateUpdate(InstallState installState) {
        int defaultValue = MainActivity.defaultValue;
        // Install status codes: 11 downloaded, 4 installed, 5 failed
        if (installState.installStatus() == 11) {
            this.activity.showInstallDialog();
            return;
        }
        // After installing, the listener is no longer needed. A failure also tells the user and
        // closes the whole app task.
        if (installState.installStatus() == 4) {
            this.activity.unregisterUpdateListener();
        } else if (installState.installStatus() == 5) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(StringIds.install_failed), 0).show();
            this.activity.unregisterUpdateListener();
            this.activity.finishAndRemoveTask();
        }
    }
}
