package com.MiviLix.adapter

import androidx.recyclerview.widget.RecyclerView
import app.dialer.model.RecentCallGroup
import app.dialer.model.BlockNumber

// Runs one of several deferred adapter actions, picked by callingCode.
class DeferredAction(
    val adapter: RecyclerView.Adapter<*>,
    val categoryColor: Any?,
    val callingCode: Int
) : () -> Any? {

    /**
     * Codes 0 to 2 expect a RecentCallsAdapter and a RecentCall; any other code expects a
     * SectionAdapter and a Section. A mismatched pair fails the cast.
     */
    override fun invoke(): Any? {
        when (this.callingCode) {
            0 -> return RecentCallsAdapter.handleRecentCall(adapter as RecentCallsAdapter, categoryColor as RecentCallGroup)
            // Codes 1, 2 and the fallback start their work asynchronously and return Unit at once,
            // without waiting for it to finish.
            1 -> {
                val recentCallsAdapter = adapter as RecentCallsAdapter
                val recentCall = categoryColor as RecentCallGroup
                com.google.firebase.b_2.t(
                    androidx.datastore.preferences.a_2.a(kotlinx.coroutines.Dispatchers.IO), null,
                    RecentCallRemover(recentCallsAdapter, recentCall, null), 3
                )
                return Unit
            }
            2 -> {
                val recentCallsAdapter = adapter as RecentCallsAdapter
                val recentCall = categoryColor as RecentCallGroup
                com.google.firebase.b_2.t(
                    androidx.datastore.preferences.a_2.a(kotlinx.coroutines.Dispatchers.IO), null,
                    SaveRecentCallCoroutine(recentCallsAdapter, recentCall, null), 3
                )
                return Unit
            }
            else -> {
                val sectionAdapter = adapter as SectionAdapter
                val section = categoryColor as BlockNumber
                com.google.firebase.b_2.t(
                    androidx.datastore.preferences.a_2.a(kotlinx.coroutines.Dispatchers.IO), null,
                    SectionRemover(sectionAdapter, section, null), 3
                )
                return Unit
            }
        }
    }
}
