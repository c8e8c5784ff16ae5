package androidx.room

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ads.DorvotoGlobalState
import com.Dorvoto.Qwings.Preference
import com.MiviLix.adapter.FavContactAdapter
import com.MiviLix.adapter.RecentCallsAdapter

/**
 * Merged no-argument lambda class: kind picks the body, target is what it captured. Only the kinds
 * written here exist.
 */
class l1(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // MyApplication's session step: the country and state kept in qwings_pref go into the
            // ad tracking state; it runs at start and again once the country lookup saved them.
            2 -> {
                val context = target as Context
                DorvotoGlobalState.country = Preference.getCountry(context)
                DorvotoGlobalState.state = Preference.getState(context)
            }
            // FavContactAdapter.deleteSelected: the contacts are deleted (on an IO thread); the
            // adapter then drops the selection and leaves edit mode on the main thread.
            4 -> {
                val adapter = target as FavContactAdapter
                Handler(Looper.getMainLooper()).post { adapter.refreshAfterAction() }
            }
            // RecentCallsAdapter: the selected calls are deleted; the callback comes on the main
            // thread and drops the selection, leaving edit mode.
            5 -> (target as RecentCallsAdapter).clearSelection()
        }
    }
}
