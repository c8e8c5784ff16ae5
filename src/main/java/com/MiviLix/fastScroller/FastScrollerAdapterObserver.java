/*
 * Keeps a RecyclerViewFastScroller in step with its adapter. On a full data change or a removed
 * item range, it recomputes the handle position and then the scroller's visibility.
 */
package com.MiviLix.fastScroller;

import androidx.recyclerview.widget.RecyclerView;

public final class FastScrollerAdapterObserver extends RecyclerView.AdapterDataObserver {
    final RecyclerViewFastScroller scroller;

    public FastScrollerAdapterObserver(RecyclerViewFastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public final void onChanged() {
        RecyclerViewFastScroller.refreshHandlePosition(this.scroller);
        RecyclerViewFastScroller.refreshVisibility(this.scroller);
    }

    /**
     * Inserted, moved and changed ranges are not overridden, so RecyclerView's empty default
     * handlers apply and the scroller is not refreshed for them.
     */
    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        RecyclerViewFastScroller.refreshHandlePosition(this.scroller);
        RecyclerViewFastScroller.refreshVisibility(this.scroller);
    }
}
