/*
 * Mutable holder pairing a custom object with an x1_2 view-model store; both start null until c
 * and d set them.
 */
package androidx.activity;

import androidx.lifecycle.x1_2;

public final class m_2 {
    private Object custom;
    private x1_2 viewModelStore;

    public final Object a() {
        return this.custom;
    }

    public final x1_2 b() {
        return this.viewModelStore;
    }

    public final void c(Object custom) {
        this.custom = custom;
    }

    public final void d(x1_2 viewModelStore) {
        this.viewModelStore = viewModelStore;
    }
}
