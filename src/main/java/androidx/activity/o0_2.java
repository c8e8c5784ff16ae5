/*
 * OnBackInvokedCallback that dispatches by a: 0 invokes an n0, 1 calls S on an appcompat v0_2, 2
 * runs a Runnable, and any other value passes the held object to InMobiAdActivity.a. The type of b
 * must match what a selects, or the cast throws ClassCastException.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class o0_2 implements OnBackInvokedCallback {
    public final int a;
    public final Object b;

    public o0_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    public final void onBackInvoked() {
        switch (this.a) {
            case 0:
                ((n0) this.b).invoke();
                return;
            case 1:
                ((androidx.appcompat.app.v0_2) this.b).S();
                return;
            case 2:
                ((Runnable) this.b).run();
                return;
            default:
                InMobiAdActivity.a((InMobiAdActivity) this.b);
                return;
        }
    }
}
