package androidx.room

import android.content.Context
import app.ads.DorvotoGlobalState
import com.Dorvoto.Qwings.Preference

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
        }
    }
}
