/*
 * Reads call-log entries for the given numbers on the IO dispatcher and rebuilds them into one
 * flat list. Each group key is followed by that group's calls, newest first, and the first and
 * last calls of each group are marked. The list is handed to runPostGroupedHistory on the main
 * thread. A new call cancels the previous load.
 */
package com.MiviLix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.MiviLix.helper.CallLogReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialer.model.CallHistoryItem

class CallHistoryViewModel(private val myApplication: Application) :
    AndroidViewModel(myApplication) {


    /**
     * Mutable holder, and dataCallGroupHistory is a read-only view of the same object.
     */
    val callGroupHistory = MutableLiveData<ArrayList<CallHistoryItem>?>()
    val dataCallGroupHistory: LiveData<ArrayList<CallHistoryItem>?> = callGroupHistory

    private var fetchDataJob: Job? = null


    fun loadCallGroups(numberList: ArrayList<String>) {

        fetchDataJob?.cancel()
        fetchDataJob = viewModelScope.launch(Dispatchers.IO) {
            var list: ArrayList<CallHistoryItem> =
                CallLogReader(myApplication).getCallsForNumber(numberList)
            if (list.isNotEmpty()) {
                // groupBy keeps keys in first-seen order, so groups follow the reader's order.
                // Each group then gets an item built from its key, with the key's hash as id.
                val grouped: Map<String?, List<CallHistoryItem>> = list.groupBy { it.groupKey }
                list = ArrayList()
                grouped.forEach { (date, items) ->
                    list.add(CallHistoryItem(date.hashCode(), date, 0))
                    // Start times 300, 100 and 200 sort to 300, 200, 100, so 300 is marked first
                    // and 100 last. A single call gets both marks.
                    val sortedItems = items.sortedWith(compareByDescending { it.startTS })
                    sortedItems.firstOrNull()?.markFirstInGroup()
                    sortedItems.lastOrNull()?.markLastInGroup()
                    list.addAll(sortedItems)
                }
            }

            // This counts group items too, so one group of two calls (3 items) gets the extra
            // leading item.
            if (list.isNotEmpty() && list.size >= 3) {
                list.add(0, CallHistoryItem(0, "", 4))
            }

            withContext(Dispatchers.Main) {
                runPostGroupedHistory(this@CallHistoryViewModel, list)
            }

        }


    }


}
