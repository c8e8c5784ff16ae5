/*
 * Resumes a held call on click. It scans the values of LogHelper's call map, where each value is a
 * Pair whose first element is a Call, and unholds the first call found in the holding state. If no
 * call is held, or the map is empty, the click does nothing.
 */
package com.MiviLix.activity;

import android.telecom.Call;
import android.view.View;

import com.MiviLix.helper.LogHelper;
import kotlin.Pair;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class CallUnholdClickListener implements View.OnClickListener {
    @Override 
    public void onClick(View view) {
        CallIntentFactory callIntentFactory = CallActivity.Companion;
        LogHelper.Companion.getClass();
        // The map's iteration order decides which call resumes when more than one is on hold.
        Collection values = ((Map) LogHelper.getCallMap()).values();
        Pair countryRegion = null;
        Iterator iterator = values.iterator();
        // Find the first call that is on hold (state 3)
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (com.MiviLix.helper.CallHelpers.state((Call) ((Pair) next).getFirst()) == Call.STATE_HOLDING) {
                    countryRegion = (Pair) next;
                    break;
                }
            } else {
                break;
            }
        }
        if (countryRegion != null) {
            Call call = (Call) countryRegion.getFirst();
            if (call != null) {
                call.unhold();
            }
        }
    }
}
