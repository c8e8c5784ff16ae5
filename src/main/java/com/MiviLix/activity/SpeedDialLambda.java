/*
 * Passes Function1 values to static handlers of SpeedDialActivity, chosen by actionId, and returns
 * the handler's value. Id 0 passes an ArrayList to updateAdapter, id 1 passes a LinkedHashSet to
 * clearSelection, and any other id passes a LinkedHashSet to onNumbersSelected.
 */
package com.MiviLix.activity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

public final class SpeedDialLambda implements Function1 {
    public final int actionId;
    public final SpeedDialActivity activity;

    public SpeedDialLambda(SpeedDialActivity speedDialActivity, int i) {
        this.actionId = i;
        this.activity = speedDialActivity;
    }

    @Override 
    public Object invoke(Object obj) {
        int i = this.actionId;
        SpeedDialActivity speedDialActivity = this.activity;
        switch (i) {
            case 0:
                return SpeedDialActivity.updateAdapter(speedDialActivity, (ArrayList) obj);
            case 1:
                return SpeedDialActivity.clearSelection(speedDialActivity, (LinkedHashSet) obj);
            default:
                return SpeedDialActivity.onNumbersSelected(speedDialActivity, (LinkedHashSet) obj);
        }
    }
}
