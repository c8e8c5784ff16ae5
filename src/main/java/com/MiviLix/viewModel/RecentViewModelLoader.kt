/*
 * Builds the six call-type filter entries with localized labels, pairing each position with the
 * CallLog.Calls type it selects, then passes the list to publishRecentTypesCoroutine on the main
 * thread.
 */
package com.MiviLix.viewModel

import android.app.Application
import android.provider.CallLog
import app.dialer.model.RecentType
import app.dialer.res.StringIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecentCallsViewModel.RecentViewModelLoader(viewModel: RecentCallsViewModel) {
    val resource = viewModel.getApplication<Application>().resources
    val recentTypeList = ArrayList<RecentType>().apply {
        // The third argument is the call type; the all-calls entry uses 0, the same value
        // loadRecentCalls treats as no filter.
        add(RecentType(0, resource.getString(StringIds.recent_type_All),0))
        add(RecentType(1, resource.getString(StringIds.recent_type_Missed),CallLog.Calls.MISSED_TYPE))
        add(RecentType(2, resource.getString(StringIds.recent_type_Received),CallLog.Calls.INCOMING_TYPE))
        add(RecentType(3, resource.getString(StringIds.recent_type_Outgoing),CallLog.Calls.OUTGOING_TYPE))
        add(RecentType(4, resource.getString(StringIds.recent_type_Rejected),CallLog.Calls.REJECTED_TYPE))
        add(RecentType(5, resource.getString(StringIds.recent_type_Blocked),CallLog.Calls.BLOCKED_TYPE))
    }

    withContext(Dispatchers.Main) {
        com.MiviLix.viewModel.publishRecentTypesCoroutine(viewModel, recentTypeList)
    }
}
