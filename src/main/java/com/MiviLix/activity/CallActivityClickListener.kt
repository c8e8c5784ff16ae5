/*
 * Maps each call-screen button to one click handler chosen by an action code, so one class serves
 * the end, conference list, dialpad and merge buttons. Codes 4 to 6 and 9 to 17 send the DTMF
 * digits 0, *, # and then 1 through 9. Codes 0 and 8 both record that the user ended the call
 * before disconnecting it. Any code not listed tries to merge the current call into a conference.
 */
package com.MiviLix.activity

import android.telecom.Call
import android.view.View
import com.MiviLix.helper.ContactHelper
import com.MiviLix.helper.lookupCallContacts
import com.MiviLix.helper.LogHelper

/** Click handler for the call screen buttons, selected by [action]. */
class CallActivityClickListener(
    val activity: CallActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.updateUserEndCallState()
                LogHelper.disconnectCall(activity.getCurrentCallId())
            }

            1 -> {
                val currentCall: Call? = LogHelper.findCall(activity.getCurrentCallId())
                // Only a conference call gives its children; a missing or non-conference call
                // leaves an empty list, and the lookup still runs with that empty list.
                val findCallOrNull: Call? = currentCall?.takeIf { com.MiviLix.helper.CallHelpers.isConference(it) }
                val children: List<Call?>? = findCallOrNull?.getChildren() ?: emptyList()
                // Looked-up contacts come back through callback action 2, which shows the
                // conference call list.
                ContactHelper(activity).lookupCallContacts(
                    children,
                    CallActivityCallback(activity, 2)
                )
            }

            2 -> CallActivity.openAddCallDialpad(activity)
            3 -> CallActivity.showDialpad(activity)
            4 -> activity.sendDtmfDigit('0')
            5 -> activity.sendDtmfDigit('*')
            6 -> activity.sendDtmfDigit('#')
            7 -> CallActivity.hideDialpad(activity)
            8 -> {
                activity.updateUserEndCallState()
                LogHelper.disconnectCall(activity.getCurrentCallId())
            }

            9 -> activity.sendDtmfDigit('1')
            10 -> activity.sendDtmfDigit('2')
            11 -> activity.sendDtmfDigit('3')
            12 -> activity.sendDtmfDigit('4')
            13 -> activity.sendDtmfDigit('5')
            14 -> activity.sendDtmfDigit('6')
            15 -> activity.sendDtmfDigit('7')
            16 -> activity.sendDtmfDigit('8')
            17 -> activity.sendDtmfDigit('9')
            else -> {
                // Nothing happens when no call matches the current call id.
                val currentCall: Call? = LogHelper.findCall(activity.getCurrentCallId())
                currentCall?.let { call ->
                    val conferenceableCalls: List<Call> = call.getConferenceableCalls()
                    // Conferencing with the first conferenceable call is preferred;
                    // mergeConference is tried only when there is none and the call has
                    // CAPABILITY_MERGE_CONFERENCE, so a call with neither is left as it is.
                    if (conferenceableCalls.isNotEmpty()) {
                        val firstCall = conferenceableCalls.first()
                        call.conference(firstCall)
                    } else if ((call.details.callCapabilities and Call.Details.CAPABILITY_MERGE_CONFERENCE) != 0) {
                        call.mergeConference()
                    }
                }
            }
        }
    }
}
