/*
 * Screens incoming calls for the telecom framework. The asserted display name and number of each
 * screened call are stored through the Room DAO on an IO coroutine. The call is then rejected if
 * the platform blocked-number list holds it, passed to a contacts lookup when unknown-number
 * blocking is on, or allowed otherwise. The contacts branch returns without responding in this
 * method.
 */
package com.MiviLix.service

import android.annotation.SuppressLint
import android.provider.BlockedNumberContract
import android.telecom.Call
import android.telecom.CallScreeningService.CallResponse
import android.util.Log
import androidx.room.support.DispatchCallback
import com.MiviLix.database.CallInfo
import com.MiviLix.database.PhoneDatabase
import com.MiviLix.extensions.normalizePhoneNumber
import com.MiviLix.helper.ContactHelper
import com.MiviLix.helper.containsNumber
import com.MiviLix.utility.getPreferences
import com.MiviLix.utility.hasAllDialerRequirements
import com.MiviLix.utility.isBlockedNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("NewApi")
class CallScreeningService : android.telecom.CallScreeningService() {

    companion object {
        const val DEFAULT_RESPONSE = 0
    }

    /**
     * One flag sets all four options. True disallows and rejects the call, keeps it out of the
     * call log and suppresses its notification. False lets the call through unchanged.
     */
    fun sendCallResponse(
        callDetails: Call.Details,
        shouldDisallowCall: Boolean
    ) {
        respondToCall(
            callDetails,
            CallResponse.Builder()
                .setDisallowCall(shouldDisallowCall)
                .setRejectCall(shouldDisallowCall)
                .setSkipCallLog(shouldDisallowCall)
                .setSkipNotification(shouldDisallowCall)
                .build()
        )
    }

    override fun onScreenCall(callDetails: Call.Details) {

        Log.e("Ks--", "onScreenCall--> $callDetails " )

        // If extras is null, assertedDisplayName is null too, and a null name is stored as-is.
        val extras = callDetails.extras
        val assertedDisplayName = extras?.getString("android.telecom.extra.ASSERTED_DISPLAY_NAME")
        Log.e("Ks--", "Asserted Display Name: $assertedDisplayName")

        val callerDisplayName = callDetails.callerDisplayName
        Log.e("Ks--", "callerDisplayName: $callerDisplayName")

        // Null when the call carries no handle, which skips both screening branches below.
        val number = callDetails.handle?.schemeSpecificPart
        Log.e("Ks--", "number: $number")

        // The insert is not awaited and does not affect the screening decision. If getDatabase or
        // the DAO returns null, nothing is stored, and a null number is saved as "Unknown".
        CoroutineScope(Dispatchers.IO).launch {
            PhoneDatabase.getDatabase(applicationContext)?.callInfoDao()?.insert(
                CallInfo(
                    name = assertedDisplayName,
                    number = number ?: "Unknown"
                )
            )
        }

        // Reject the call if the number is blocked
        if (number != null && hasAllDialerRequirements()) {
            val normalizedNumber = number.normalizePhoneNumber()
            if (BlockedNumberContract.isBlocked(this, normalizedNumber)) {
                sendCallResponse(callDetails,true)
                // Returning here keeps the code below from sending a second response for the same
                // call.
                return
            }
        }

        // Let the contacts lookup decide the response when contact screening is on
        if (number != null && hasAllDialerRequirements()) {
            // With unknown-number blocking on, the lookup runs on a main-thread coroutine and this
            // method returns at once. No response is sent here; the DispatchCallback receives this
            // service and the call details.
            if (getPreferences().isBlockUnknownNumber()) {
                val contactsHelper = ContactHelper(this)
                CoroutineScope(Dispatchers.Main).launch {
                    val callback = DispatchCallback(this@CallScreeningService, 13, callDetails)
                    contactsHelper.containsNumber(number, callback)
                }

                return
            }
        }

        // Reached when the number is null, the dialer requirements fail, or the number is not
        // blocked and unknown-number blocking is off. In those cases the call is allowed.
        sendCallResponse(callDetails,false)
    }

}
