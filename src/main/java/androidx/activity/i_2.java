/*
 * Lifecycle observer picked by a: mode 0 hands the x_2 activity's back-invoked dispatcher to a
 * v0_2 at ON_CREATE, and other modes call i on a core.view x_2 host with a core.view y_2 at
 * ON_DESTROY.
 */
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

public final class i_2 implements androidx.lifecycle.y_2 {
    public final int a;
    public final Object c;
    public final Object b;

    /**
     * The first object goes to b and the last to c, with the mode int between them, so the
     * argument order differs from the field order.
     */
    public i_2(Object obj, int i, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.a0_2 source, androidx.lifecycle.r event) {
        switch (this.a) {
            case 0:
                if (event == androidx.lifecycle.r.ON_CREATE) {
                    x_2 activity = (x_2) this.c;
                    OnBackInvokedDispatcher dispatcher = k_2.a(activity);
                    ((v0_2) this.b).j(dispatcher);
                    return;
                }
                return;
            default:
                // Any mode other than 0 ends up here, and every event except ON_DESTROY is
                // ignored.
                androidx.lifecycle.r destroyEvent = androidx.lifecycle.r.ON_DESTROY;
                androidx.core.view.x_2 host = (androidx.core.view.x_2) this.b;
                if (event == destroyEvent) {
                    host.i((androidx.core.view.y_2) this.c);
                }
                return;
        }
    }
}
