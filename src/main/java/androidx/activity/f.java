/*
 * Lifecycle observer whose behaviour is picked by the int a given at construction, with b holding
 * the target object that each case casts to its own type.
 */
package androidx.activity;

import android.view.View;
import android.view.Window;

import state.LifecycleHandler;

public final class f implements androidx.lifecycle.y_2 {
    public final int a;
    public final Object b;

    public f(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.a0_2 source, androidx.lifecycle.r event) {
        // Mode 0 cancels pending input on the x_2 window's decor view at ON_STOP, mode 1 forwards
        // every event to x_2.b, and any other value forwards to
        // LifecycleHandler.handleStateChanged.
        switch (this.a) {
            case 0:
                if (event == androidx.lifecycle.r.ON_STOP) {
                    Window window = ((x_2) this.b).getWindow();
                    if (window != null) {
                        // peekDecorView returns null instead of creating the decor view, so a
                        // window without one is skipped rather than built.
                        View peekDecorView = window.peekDecorView();
                        if (peekDecorView != null) {
                            peekDecorView.cancelPendingInputEvents();
                            return;
                        }
                    }
                }
                return;
            case 1:
                x_2.b((x_2) this.b, source, event);
                return;
            default:
                LifecycleHandler.handleStateChanged((LifecycleHandler) this.b, source, event);
                return;
        }
    }
}
