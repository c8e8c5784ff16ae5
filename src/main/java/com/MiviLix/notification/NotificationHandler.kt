package com.MiviLix.notification

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telecom.CallAudioState
import com.MiviLix.helper.LogHelper
import com.MiviLix.service.CallService.Companion.DEFAULT_STATE

@SuppressLint("MissingPermission")
class NotificationHandler {
    class NotificationActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null or unrecognised action falls through with no effect.
            when (intent?.action) {
                "com.MiviLix.accept_call" -> {
                    // A missing call ID ends handling here, so nothing is answered.
                    val callID = intent.getStringExtra("extra_callID") ?: return
                    LogHelper.findCall(callID)?.answer(DEFAULT_STATE)
                }
                "com.MiviLix.decline_call" -> {
                    // Get the call ID from the intent
                    val callID = intent.getStringExtra("extra_callID") ?: return
                    LogHelper.disconnectCall(callID)
                }
                "com.MiviLix.mute_click" -> {
                    // Reads the current microphone state and requests the opposite. If no in-call
                    // service is held, the request is skipped.
                    val mute = LogHelper.isMicrophoneMuted(context)
                    LogHelper.inCallService?.setMuted(!mute)
                }
                "com.MiviLix.speaker_click" -> {
                    // This toggles the route. When Bluetooth routing is reported, it switches to
                    // wired or earpiece; otherwise it switches to the speaker.
                    val route =
                        if (LogHelper.isBluetoothRouted()) CallAudioState.ROUTE_WIRED_OR_EARPIECE else
                            CallAudioState.ROUTE_SPEAKER
                    LogHelper.inCallService?.setAudioRoute(route)
                }
            }
        }
    }
}
