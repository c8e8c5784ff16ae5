package com.MiviLix.viewModel

import com.MiviLix.helper.CallLogReader

suspend fun filterRecentTypesCoroutine(viewModel: RecentCallsViewModel) {

    val logReader = CallLogReader(viewModel.myApplication)

    // Before the contacts are loaded (null) this returns early, and recentCallList keeps its
    // previous value; with no contacts the calls are still listed, by number.
    if (viewModel.dataContact.value == null) return
    val rawLogs = viewModel.dataContact.value!!
    val builtList = CallLogReader.buildCallLogEntries(logReader, rawLogs)
    viewModel._recentCallList.postValue(builtList)
}
