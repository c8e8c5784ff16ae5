/*
 * Runnable that hides the scroller's popup text view through
 * RecyclerViewFastScroller.animateVisibility with false. The view is fetched from the scroller
 * each time it runs.
 */
package com.MiviLix.fastScroller;

import android.widget.TextView;

public final class PopupHideRunnable implements Runnable {
    final RecyclerViewFastScroller scroller;

    public PopupHideRunnable(RecyclerViewFastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public final void run() {
        TextView popupTextView = this.scroller.getPopupTextView();
        RecyclerViewFastScroller.animateVisibility(popupTextView, false);
    }
}
