/*
 * Runnable that shows or hides a ConstraintLayout when it runs, chosen by kind: 0 makes it
 * VISIBLE, and any other value makes it GONE.
 */
package com.MiviLix.extensions;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintVisibilityRunnable implements Runnable {
    public final int kind;
    public final ConstraintLayout layout;

    public ConstraintVisibilityRunnable(ConstraintLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.layout.setVisibility(View.VISIBLE);
                break;
            default:
                // GONE also frees the layout's space in its parent, unlike INVISIBLE.
                this.layout.setVisibility(View.GONE);
                break;
        }
    }
}
