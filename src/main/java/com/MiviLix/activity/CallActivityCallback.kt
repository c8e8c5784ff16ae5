/*
 * Routes results that arrive as one untyped value to the call-screen step chosen by the action
 * code fixed at construction. Each branch casts the value to the type its action expects, so
 * pairing an action with a value of another type fails at the cast. Callbacks chain: action 4
 * looks up contacts for conference calls and passes them to a new callback with action 0, which
 * refreshes the call info on the main thread.
 */
package com.MiviLix.activity

import android.telecom.Call
import android.telecom.CallAudioState
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.MiviLix.helper.ContactHelper
import com.MiviLix.helper.lookupCallContacts
import com.MiviLix.helper.LogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialer.res.StringIds

/** Callback for the call screen, selected by [action]. */
class CallActivityCallback(
    val activity: CallActivity,
    val action: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (action) {
            0 -> {
                // The refresh runs in a fresh Main-dispatcher scope, not the activity's lifecycle
                // scope, so destroying the activity does not cancel it.
                val fetchedCallInfo = value as List<Call>
                CoroutineScope(Dispatchers.Main).launch {
                    RefreshCallInfoCoroutine(activity, fetchedCallInfo)
                }
                Unit
            }

            1 -> {
                // History loads only when SMS permission was granted; otherwise a short toast
                // shows the permission-required message and nothing loads.
                val isSmsPermissionGranted = value as Boolean
                if (isSmsPermissionGranted) {
                    activity.lifecycleScope.launch {
                        activity.loadCallHistory()
                    }
                } else {
                    com.MiviLix.utility.UiHelpers.showToast(activity, StringIds.sms_permission_required, Toast.LENGTH_SHORT)
                }
                Unit
            }

            2 -> CallActivity.showConferenceCallList(
                activity,
                value as List<Call>
            )

            3 -> CallActivity.updateHoldInfo(
                activity,
                value as Call
            )

            4 -> {
                // A null list skips the contact lookup, and the branch still returns Unit.
                val conferenceCalls = value as List<Call?>?
                conferenceCalls?.let {
                    ContactHelper(activity).lookupCallContacts(
                        conferenceCalls,
                        CallActivityCallback(activity, 0)
                    )
                }
                Unit
            }

            5 -> {
                // Saving runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed before it finishes.
                val msg = value as String
                activity.lifecycleScope.launch {
                    SaveCallInfoCoroutine(activity, msg)
                }
                Unit
            }

            6 -> {
                val state = value as CallAudioState
                CallActivity.refreshAudioRouteDialog(activity)
            }

            else -> {
                // Any other action sends an SMS to the given number first and only then
                // disconnects the current call.
                val numbers = value as String
                CallActivity.sendSmsToCallNumber(
                    activity,
                    numbers
                )
                LogHelper.disconnectCall(activity.getCurrentCallId())
                Unit
            }
        }
    }
}
