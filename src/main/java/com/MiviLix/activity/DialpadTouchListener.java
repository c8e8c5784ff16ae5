/*
 * Sends each touch on a dial key to DialpadActivity.handleDialKeyTouch, together with the key's
 * character, view and long-press flag fixed when the listener was built.
 */
package com.MiviLix.activity;

import android.view.MotionEvent;
import android.view.View;

public final class DialpadTouchListener implements View.OnTouchListener {
    public final DialpadActivity activity;
    public final char character;
    public final View view;
    public final boolean longPress;

    public DialpadTouchListener(DialpadActivity activity, char c2, View view, boolean z4) {
        this.activity = activity;
        this.character = c2;
        this.view = view;
        this.longPress = z4;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The stored view is passed, not the touched one. Returning false leaves the event
        // unconsumed, so the view's own click handling still runs.
        DialpadActivity.handleDialKeyTouch(this.activity, this.character, this.view, this.longPress, event);
        return false;
    }
}
