/*
 * Blocks the group's phone number by handing it to the activity's blockNumber.
 */
package com.MiviLix.adapter

import com.MiviLix.utility.blockNumber
import app.dialer.model.RecentCallGroup

suspend fun saveRecentCallCoroutine(adapter: RecentCallsAdapter, recentCall: RecentCallGroup) {
    adapter.getActivity().blockNumber(recentCall.phoneNumber)
}
