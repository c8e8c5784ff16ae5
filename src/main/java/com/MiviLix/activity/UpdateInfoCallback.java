/*
 * Function1 used with MainActivity. actionId 0 passes the Play Core AppUpdateInfo to
 * onAppUpdateInfo. Any other id passes an ArrayList to the selected fragment's updateList and
 * skips it when no fragment is selected. Both paths return Unit.
 */
package com.MiviLix.activity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class UpdateInfoCallback implements Function1 {
    public final int actionId;
    public final MainActivity activity;

    public UpdateInfoCallback(MainActivity mainActivity, int i) {
        this.actionId = i;
        this.activity = mainActivity;
    }

    @Override 
    public Object invoke(Object obj) {
        int i = this.actionId;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                mainActivity.onAppUpdateInfo((com.google.android.play.core.appupdate.AppUpdateInfo) obj);
                return kotlin.Unit.INSTANCE;
            default:
                if (mainActivity.getSelectedFragment() != null) mainActivity.getSelectedFragment().updateList((ArrayList) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
