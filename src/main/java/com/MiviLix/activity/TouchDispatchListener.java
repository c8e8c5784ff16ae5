/*
 * Touch listener whose kind picks the handler. Kind 0 returns true, so it consumes every touch and
 * does nothing else. Kinds 1 to 3, and any other value, pass the view and event to static methods
 * in other packages and return their result as the consumed flag.
 */
package com.MiviLix.activity;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.N6;
import com.inmobi.media.wa;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final int kind;

    public TouchDispatchListener(int kind) {
        this.kind = kind;
    }

    @Override 
    public boolean onTouch(View v2, MotionEvent event) {
        switch (this.kind) {

            case 0: {
                int iInitialValue = DialpadActivity.INITIAL_VALUE;
                return true;
            }
            case 1:
                return com.applovin.impl.adview.b_2.c(event, v2);
            case 2:
                return com.applovin.impl.t1_2.E(event, v2);
            case 3:
                return N6.a(v2, event);
            default:
                return wa.a(v2, event);
        }
    }
}
