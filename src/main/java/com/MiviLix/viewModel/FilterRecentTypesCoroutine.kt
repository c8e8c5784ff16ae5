package com.MiviLix.viewModel

import com.MiviLix.helper.CallLogReader

suspend fun filterRecentTypesCoroutine(viewModel: RecentCallsViewModel) {

    val logReader = CallLogReader(viewModel.myApplication)

    // Null or empty contact data returns early, and recentCallList keeps its previous value.
    if (viewModel.dataContact.value.isNullOrEmpty()) return
    val rawLogs = viewModel.dataContact.value!!
    val builtList = CallLogReader.buildCallLogEntries(logReader, rawLogs)
    viewModel._recentCallList.postValue(builtList)
}
