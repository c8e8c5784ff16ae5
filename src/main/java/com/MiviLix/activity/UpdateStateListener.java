package com.MiviLix.activity;

import android.widget.Toast;

import app.dialer.res.StringIds;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Reacts to Play Core in-app update status changes for MainActivity. DOWNLOADED shows the install
 * dialog. INSTALLED unregisters this listener. FAILED shows a short toast, unregisters the
 * listener and closes the task. Other statuses, such as downloading or pending, are ignored, so
 * the listener stays registered through them.
 */
public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public UpdateStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override 
    public final void onStateUpdate(InstallState installState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            this.activity.showInstallDialog();
            return;
        }
        if (installState.installStatus() == InstallStatus.INSTALLED) {
            this.activity.unregisterUpdateListener();
        } else if (installState.installStatus() == InstallStatus.FAILED) {
            // The toast uses the application context, so it is not tied to the activity that
            // finishAndRemoveTask closes right after.
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(StringIds.install_failed), Toast.LENGTH_SHORT).show();
            this.activity.unregisterUpdateListener();
            this.activity.finishAndRemoveTask();
        }
    }
}
