/*
 * Wraps one adapter action as a no-argument function so it can run later. callingCode picks the
 * action and how adapter and categoryColor are cast, and a mismatched pair throws
 * ClassCastException.
 */
package com.MiviLix.adapter

import androidx.recyclerview.widget.RecyclerView
import app.dialer.model.RecentCallGroup
import app.dialer.model.BlockNumber

// Runs one of several deferred adapter actions, picked by callingCode.
class DeferredAction(
    val adapter: RecyclerView.Adapter<*>,
    val categoryColor: Any?,
    val callingCode: Int
) : () -> Unit {

    override fun invoke() {
        when (this.callingCode) {
            // Code 0 deselects the group synchronously, on the thread that calls invoke.
            0 -> return (adapter as RecentCallsAdapter).deselectItem(categoryColor as RecentCallGroup)
            1 -> {
                val recentCallsAdapter = adapter as RecentCallsAdapter
                val recentCall = categoryColor as RecentCallGroup
                // Codes 1 and 2 hand their work to CallHelpers.launch with a scope built from
                // Dispatchers.IO, so invoke returns before the removal or save has run.
                com.MiviLix.helper.CallHelpers.launch(
                    com.MiviLix.utility.UiHelpers.scope(kotlinx.coroutines.Dispatchers.IO), null,
                    { RecentCallRemover(recentCallsAdapter, recentCall)() }, 3
                )
                return Unit
            }
            2 -> {
                val recentCallsAdapter = adapter as RecentCallsAdapter
                val recentCall = categoryColor as RecentCallGroup
                com.MiviLix.helper.CallHelpers.launch(
                    com.MiviLix.utility.UiHelpers.scope(kotlinx.coroutines.Dispatchers.IO), null,
                    { saveRecentCallCoroutine(recentCallsAdapter, recentCall) }, 3
                )
                return Unit
            }
            else -> {
                // Any code other than 0, 1 or 2, including a negative one, takes this branch and
                // expects a RecentsFragment and a BlockNumber.
                val sectionAdapter = adapter as RecentsFragment
                val section = categoryColor as BlockNumber
                com.MiviLix.helper.CallHelpers.launch(
                    com.MiviLix.utility.UiHelpers.scope(kotlinx.coroutines.Dispatchers.IO), null,
                    { sectionAdapter.CheckBlockedNumberCoroutine(section) }, 3
                )
                return Unit
            }
        }
    }
}
