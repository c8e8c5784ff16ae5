package com.MiviLix.adapter

import app.dialer.model.RecentCallGroup

/** The confirmed delete of the recents' delete dialog: the selection, or the one call given. */
class DeleteCallback(
    private val isSelectionDelete: Boolean,
    private val adapter: RecentCallsAdapter,
    private val recentCall: RecentCallGroup?
) : () -> Unit {
    override fun invoke() {
        // With isSelectionDelete false, recentCall names the single call to remove.
        adapter.deleteSelected(isSelectionDelete, recentCall)
    }
}
