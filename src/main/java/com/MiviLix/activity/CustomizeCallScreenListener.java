/*
 * Serves CustomizeCallScreenActivity both as an activity result callback and as an f0_2 listener.
 * The b method passes the c3_2 value it gets to applyWindowInsets and returns that result. In
 * onActivityResult, actionId 0 treats the result as a Uri to crop. Any other id casts it to c_2
 * for onPickImageResult.
 */
package com.MiviLix.activity;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

public final class CustomizeCallScreenListener implements ActivityResultCallback, androidx.core.view.f0_2 {
    public final int actionId;
    public final CustomizeCallScreenActivity activity;

    public CustomizeCallScreenListener(CustomizeCallScreenActivity customizeCallScreenActivity, int i) {
        this.actionId = i;
        this.activity = customizeCallScreenActivity;
    }

    @Override 
    public void onActivityResult(Object uri) {
        switch (this.actionId) {
            case 0:
                CustomizeCallScreenActivity.launchCrop(this.activity, (Uri) uri);
                return;
            default:
                CustomizeCallScreenActivity.onPickImageResult(this.activity, (androidx.activity.result.c_2) uri);
                return;
        }
    }

    @Override 
    public androidx.core.view.c3_2 b(View obj2, androidx.core.view.c3_2 v2) {
        return CustomizeCallScreenActivity.applyWindowInsets(this.activity, v2);
    }
}
