/*
 * Receives in-call events from the telecom framework and logs details of each added call,
 * including fields pulled out of the Call's toString text. Added and removed calls are handed to a
 * call manager obtained lazily from LogHelper. Audio state changes are emitted through
 * CallStateHolder and followed by releaseService. As a SensorCallback, the service starts an
 * upright sensor detector in onCreate and stops it in onDestroy, after finishing the call screen.
 */
package com.MiviLix.service

import android.annotation.SuppressLint
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.util.Log
import com.MiviLix.helper.CallStateHolder
import com.MiviLix.helper.LogHelper
import com.MiviLix.helper.emit
import unnamed.SensorCallback
import unnamed.UprightSensorDetector

@SuppressLint("MissingPermission")
class CallService : InCallService(), SensorCallback {

    /**
     * Built on first use, not when the service is constructed.
     */
    private val callManager by lazy { LogHelper.callManagerInitializer(this) }

    /**
     * Assigned in onCreate; onDestroy depends on onCreate having run first.
     */
    private lateinit var uprightStateMonitor: UprightSensorDetector

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCallAdded(call: Call?) {
        super.onCallAdded(call)

        Log.e("KS--", "Call-> $call")
        Log.e("KS--", "Call details-> ${call?.details?.handle}")
        Log.e("KS--", "Call schemeSpecificPart-> ${call?.details?.handle?.schemeSpecificPart}")
        Log.e("KS--", "Call details-> ${call?.details}")

        val assertedDisplayName =
            call?.details?.extras?.getString("android.telecom.extra.ASSERTED_DISPLAY_NAME")
        Log.e("KS--", "Call assertedDisplayName-> $assertedDisplayName")

        // For a null call this is the text "null", so no pattern matches and the map stays empty.
        val callString = call.toString()
        val extractedData = mutableMapOf<String, String>()

        // Each pattern keeps only its first match, and a missing field leaves its key out of the
        // map. For example, text containing "state: RINGING," stores state -> RINGING.
        Regex("pa: ([^,]+)").find(callString)?.let {
            extractedData["pa"] = it.groupValues[1]
        }

        Regex("hdl: ([^,]+)").find(callString)?.let {
            extractedData["hdl"] = it.groupValues[1]
        }

        Regex("hdlPres: (\\d+)").find(callString)?.let {
            extractedData["hdlPres"] = it.groupValues[1]
        }

        Regex("state: ([A-Z]+)").find(callString)?.let {
            extractedData["state"] = it.groupValues[1]
        }

        // Matches only an id made of the TC@ prefix followed by digits.
        Regex("id: (TC@\\d+)").find(callString)?.let {
            extractedData["id"] = it.groupValues[1]
        }

        Regex("videoState: ([^,\\]]+)").find(callString)?.let {
            extractedData["videoState"] = it.groupValues[1]
        }

        for ((key, value) in extractedData) {
            Log.e("KS--", "$key -> $value")
        }

        call?.let {
            callManager.onCallAdded(it, this)
        }
    }

    override fun onCallAudioStateChanged(audioState: CallAudioState?) {
        audioState?.let {
            CallStateHolder.getCallAudioStateChange().emit(it)
            // Runs after every non-null audio state; a null state skips both the emit and the
            // release.
            callManager.releaseService(this)
        }
    }

    override fun onCallRemoved(call: Call?) {
        super.onCallRemoved(call)
        call?.let { callManager.onCallRemoved(it) }
    }

    override fun onCreate() {
        super.onCreate()
        uprightStateMonitor = UprightSensorDetector(this, this)
        uprightStateMonitor.startListening()
    }

    override fun onDestroy() {
        super.onDestroy()
        callManager.finishCallScreen(null)
        uprightStateMonitor.stopListening()
    }

}
