/*
 * Posts the grouped call history to callGroupHistory; postValue makes it callable from any thread.
 */
package com.MiviLix.viewModel

import kotlinx.coroutines.CoroutineScope
import app.dialer.model.CallHistoryItem

suspend fun CoroutineScope.runPostGroupedHistory(
    viewModel: CallHistoryViewModel,
    groupedHistory: ArrayList<CallHistoryItem>
) {
    viewModel.callGroupHistory.postValue(groupedHistory)
}
