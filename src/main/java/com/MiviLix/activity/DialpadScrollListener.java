/*
 * Tells DialpadActivity, through updateScrollState, when the user starts dragging its
 * RecyclerView. Idle and settling states are ignored.
 */
package com.MiviLix.activity;

import androidx.recyclerview.widget.RecyclerView;

public final class DialpadScrollListener extends RecyclerView.OnScrollListener {
    final DialpadActivity activity;

    public DialpadScrollListener(DialpadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The user started dragging the list.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            DialpadActivity.updateScrollState(activity);
        }
    }
}
