/*
 * Runnable that sets a LinearLayout's visibility when it runs. The kinds are the reverse of
 * ConstraintVisibilityRunnable: 0 makes it GONE, and any other value makes it VISIBLE.
 */
package com.MiviLix.extensions;

import android.view.View;
import android.widget.LinearLayout;

public final class LayoutVisibilityRunnable implements Runnable {
    public final int kind;
    public final LinearLayout layout;

    public LayoutVisibilityRunnable(LinearLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.layout.setVisibility(View.GONE);
                break;
            default:
                this.layout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
