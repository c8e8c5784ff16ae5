/*
 * Bridges a view's global-layout event to a Kotlin Function0, holding both the watched view and
 * the callback.
 */
package com.MiviLix.extensions;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import kotlin.jvm.functions.Function0;

/**
 * Runs the callback once after the next global layout, then unregisters itself.
 */
public final class OnGlobalLayoutRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    final View view;
    final Function0 callback;

    public OnGlobalLayoutRemover(ViewGroup view, Function0 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        View v = this.view;
        // If the observer is null, nothing happens on this pass: the listener is not removed and
        // the callback is not called.
        if (v.getViewTreeObserver() != null) {
            // Removal comes before the callback, so a layout pass triggered by the callback does
            // not call it again.
            v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.callback.invoke();
        }
    }
}
