package com.MiviLix.adapter

import com.MiviLix.extensions.normalizePhoneNumber
import com.MiviLix.utility.loadContactMap
import com.MiviLix.utility.runInBackground
import app.dialer.model.RecentCallGroup

class RecentCallRemover(
    private val adapter: RecentCallsAdapter,
    private val recentCall: RecentCallGroup
) {
    suspend operator fun invoke() {
        val contactMap = adapter.getActivity().loadContactMap()
        // Returns without action when the normalized number has no entry in the blocked map, so
        // numbers that are not blocked are skipped silently.
        val contact = contactMap[recentCall.phoneNumber.normalizePhoneNumber()] ?: return

        // The blocked row's id is passed on, and that row is removed.
        adapter.getActivity().runInBackground(contact.toString())
    }
}
