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
        val contactMap = adapter.activity.loadContactMap()
        // Returns without action when the normalized number has no entry in the contact map, so
        // unknown callers are skipped silently.
        val contact = contactMap[recentCall.phoneNumber.normalizePhoneNumber()] ?: return

        // Only the contact's display name is passed on; the rest of the contact entry is not used
        // here.
        adapter.activity.runInBackground(contact.displayName)
    }
}
