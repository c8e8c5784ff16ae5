/*
 * Runnable that performs one deferred action on a RecyclerViewFastScroller, chosen by kind at
 * construction: 0 hides the scroll handle, 1 applies the initial layout, and any other value
 * applies the pending layout.
 */
package com.MiviLix.fastScroller;

public final class ScrollerRunnable implements Runnable {
    public final int kind;
    public final RecyclerViewFastScroller scroller;

    public ScrollerRunnable(RecyclerViewFastScroller scroller, int kind) {
        this.kind = kind;
        this.scroller = scroller;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                RecyclerViewFastScroller.hideScrollHandle(this.scroller);
                break;
            case 1:
                RecyclerViewFastScroller.applyInitialLayout(this.scroller);
                break;
            default:
                RecyclerViewFastScroller.applyPendingLayout(this.scroller);
                break;
        }
    }
}
