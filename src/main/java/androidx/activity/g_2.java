/*
 * BundleProvider picked by a: 0 returns x_2.c applied to the held x_2, and any other value returns
 * androidx.lifecycle.a1_2.a applied to the held object.
 */
package androidx.activity;

import android.os.Bundle;

import state.BundleProvider;

public final class g_2 implements BundleProvider {
    public final int a;
    public final Object b;

    public g_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Bundle getBundle() {
        switch (this.a) {
            case 0:
                return x_2.c((x_2) this.b);
            default:
                return androidx.lifecycle.a1_2.a((androidx.lifecycle.a1_2) this.b);
        }
    }
}
