package com.MiviLix.utility

import android.content.Context
import app.ads.DorvotoGlobalState
import com.Dorvoto.Qwings.Preference
import com.MiviLix.adapter.FavContactAdapter
import com.MiviLix.adapter.RecentCallsAdapter

/**
 * Merged no-argument lambda class: kind picks the body, target is what it captured. Only the kinds
 * written here exist.
 */
class RefreshAction(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        // An unknown kind does nothing; each kind casts target to its own type.
        when (kind) {
            // MyApplication's session step: the country and state kept in qwings_pref go into the
            // ad tracking state; it runs at start and again once the country lookup saved them.
            2 -> {
                val context = target as Context
                DorvotoGlobalState.country = Preference.getCountry(context)
                DorvotoGlobalState.state = Preference.getState(context)
            }
            // The favourites list once its selection was unstarred (this runs on the helper's
            // background thread): the selection ends, and the lists reload the contacts.
            4 -> {
                val adapter = target as FavContactAdapter
                // The adapter refresh is moved to the UI thread, while the refresh event is posted
                // straight from this background thread.
                adapter.activity.runOnUiThread { adapter.refreshAfterAction() }
                VersionUtils.postRefreshEvent()
            }
            // The recents list once its selected calls were deleted (on the main thread).
            5 -> (target as RecentCallsAdapter).refreshOnUiThread()
        }
    }
}
