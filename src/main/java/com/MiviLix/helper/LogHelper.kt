/*
 * Tracks the calls handed over by the in-call service and drives the call UI, the notification and
 * the proximity wake lock from that state. Shared state sits in the companion: the callMap of
 * calls keyed by CallHelpers.callId, the current InCallService and the wake lock. onCallAdded
 * stores a call, registers CallStateListener on it and calls showCallWithInfo. That method uses
 * cached CallInfo or fetches it asynchronously, then calls showCallScreen, which posts the
 * notification and may launch CallActivity. onCallRemoved drops the call and either ends the call
 * screen with a disconnect summary or re-shows a remaining call.
 */
package com.MiviLix.helper

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.PowerManager
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import app.dialer.model.CallInfo
import app.dialer.res.StringIds
import com.Dorvoto.Dorvoto
import com.Dorvoto.Constant.AdFormat
import com.MiviLix.activity.CallActivity
import com.MiviLix.activity.CallDialogActivity
import com.MiviLix.activity.SplashActivity
import com.MiviLix.service.CallService
import com.MiviLix.utility.getPreferences
import pair.CountryRegion
import app.notification.CallNotifier

class LogHelper(val context: Context) {
    /**
     * Each instance has its own notifier and one listener, and that listener is registered on
     * every call this instance adds.
     */
    private val notificationHandler = CallNotifier(context)
    private val callListener = CallStateListener(this)

    companion object : LogHelperCompanion {
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var inCallService: InCallService? = null

        // One entry per tracked call, keyed by CallHelpers.callId(call). The info half stays null until a fetch
        // fills it in.
        @JvmStatic
        val callMap = mutableMapOf<String, CountryRegion>()

        var isPhoneUpright = false
        private var proximityWakeLock: PowerManager.WakeLock? = null

        // Releases only while the lock is held, which avoids releasing a lock that is not held.
        fun releaseWakeLock() {
            if (proximityWakeLock?.isHeld == true) {
                proximityWakeLock?.release()
            }
        }


        @SuppressLint("WakelockTimeout")
        fun acquireWakeLock(context: Context) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // A new lock is created only when none is held. PowerManager treats the acquire
            // argument as a timeout in milliseconds, so 18000000 means the lock drops by itself
            // after five hours if never released.
            if (proximityWakeLock?.isHeld != true) {
                proximityWakeLock = powerManager.newWakeLock(
                    PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, context.packageName + ":wake_lock"
                )
                proximityWakeLock?.acquire(18000000L)
            }
        }

        fun updateWakeLock(context: Context) {
            // The branches are tried in order. Speaker routing releases the lock even while the
            // call screen is open, and any ringing call also releases it. Only after those checks
            // does an open call screen or an upright phone keep the lock.
            when {
                isSpeakerRouted() -> {
                    releaseWakeLock()
                }

                callMap.values.any { it.call.state == Call.STATE_RINGING } -> {
                    releaseWakeLock()
                }

                CallActivity.isCallActivityOpen -> {
                    acquireWakeLock(context)
                }

                isPhoneUpright -> {
                    acquireWakeLock(context)
                }

                else -> {
                    releaseWakeLock()
                }
            }
        }

        fun findActiveCall(): Call? {
            // Ringing, dialing and connecting calls are preferred over active ones. For example,
            // with one held call and one ringing call, the ringing call is returned. If no call
            // matches either check, the result is null.
            val active =
                callMap.values.firstOrNull { callInfo ->
                    CallHelpers.state(callInfo.call) in listOf(
                        Call.STATE_RINGING, Call.STATE_DIALING, Call.STATE_CONNECTING
                    )
                }?.call ?: callMap.values.firstOrNull { callInfo ->
                    CallHelpers.state(callInfo.call) == Call.STATE_ACTIVE
                }?.call

            return active
        }

        fun disconnectCall(callId: String?) {
            // A null or unknown id finds no entry, so nothing happens.
            val call = findCall(callId)
            call?.let {
                // A ringing call is rejected without a message. A call that is already
                // disconnecting or disconnected is left alone. Any other state is disconnected.
                when (CallHelpers.state(it)) {
                    Call.STATE_RINGING -> it.reject(false, null)
                    Call.STATE_DISCONNECTED, Call.STATE_DISCONNECTING -> Unit
                    else -> it.disconnect()
                }
            }
        }

        fun getAudioRoute(): Int? {
            return inCallService?.callAudioState?.route
        }

        fun getSupportedRoutes(): IntArray {
            // Both a missing service and a missing audio state give an empty array.
            val service = inCallService ?: return intArrayOf()
            val audioState = service.callAudioState ?: return intArrayOf()
            val mask = audioState.supportedRouteMask

            // A route is kept only when all of its bits are in the mask. For example, mask 9
            // (speaker 8 plus earpiece 1) gives [8, 1]. ROUTE_WIRED_OR_EARPIECE (5) is dropped
            // because 9 and 5 is 1, not 5.
            return listOf(
                CallAudioState.ROUTE_SPEAKER,
                CallAudioState.ROUTE_EARPIECE,
                CallAudioState.ROUTE_BLUETOOTH,
                CallAudioState.ROUTE_WIRED_HEADSET,
                CallAudioState.ROUTE_WIRED_OR_EARPIECE
            ).filter { (mask and it) == it }.toIntArray()
        }

        fun isSpeakerRouted(): Boolean {
            return getAudioRoute() == CallAudioState.ROUTE_SPEAKER
        }

        fun isMicrophoneMuted(context: Context): Boolean {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            return audioManager.isMicrophoneMute
        }

        fun containsCall(call: Call): Boolean {
            // Lookup is by call equality, not by key, so a call is found even after its key has
            // changed.
            return callMap.values.any { it.call == call }
        }

        fun findCall(callId: String?): Call? {
            return callMap[callId]?.call
        }

        fun removeCall(call: Call) {
            val keyToRemove = callMap.entries.find { it.value.call == call }?.key
            keyToRemove?.let { callMap.remove(it) }
        }

        fun updateCallInfo(callId: String, info: CallInfo) {
            // Only existing entries are updated, so info for a call that has already been removed
            // is dropped. The call half is kept as it was.
            callMap[callId]?.let { existing ->
                callMap[callId] = CountryRegion(existing.call, info)
            }
        }

        fun findCallInfo(call: Call): CallInfo? {
            return callMap.entries.firstOrNull { it.value.call == call }?.value?.info
        }

        // The names the call screen, the answer styles and the notification use for the members
        // above.
        val calls get() = callMap

        fun getCall(callId: String?): Call? = findCall(callId)

        fun getSupportedAudioRoutes(): IntArray = getSupportedRoutes()

        fun getCurrentAudioRoute(): Int? = getAudioRoute()

        fun isSpeakerOn(): Boolean = isSpeakerRouted()

        fun isBluetoothRouted(): Boolean = getAudioRoute() == CallAudioState.ROUTE_BLUETOOTH

        fun saveCallInfo(callId: String, info: CallInfo) = updateCallInfo(callId, info)

        // Declining a ringing call (e.g. after a reply by SMS).
        fun rejectCall(callId: String?) {
            findCall(callId)?.reject(false, null)
        }

        // The call screen coming into or out of view changes whether the proximity lock is held.
        fun onCallScreenVisibilityChanged(context: Context) = updateWakeLock(context)

        // Built once per in-call service (CallService's lazy callManager).
        fun callManagerInitializer(service: CallService) = LogHelper(service)
    }

    fun onCallAdded(call: Call, callService: CallService) {
        val state = CallHelpers.state(call)
        // The capability is tested as a bit in the details' capability mask, and missing details
        // count as zero.
        val canDisconnectFromConference =
            ((call.details?.callCapabilities ?: 0) and Call.Details.CAPABILITY_DISCONNECT_FROM_CONFERENCE) != 0

        // Calls that can be disconnected from a conference are skipped unless dialing, ringing or connecting
        if (state !in listOf(
                Call.STATE_DIALING, Call.STATE_RINGING, Call.STATE_CONNECTING
            ) && canDisconnectFromConference
        ) return

        // The broadcast is sent before the state check below applies to tracking, so every added
        // call clears a leftover call dialog, including calls that are skipped.
        context.sendBroadcast(
            Intent("com.MiviLix.ACTION_REMOVE_CALL_DIALOG").setPackage(context.packageName)
        )

        // The service stays stored until the last tracked call is removed.
        inCallService = callService
        val callId = CallHelpers.callId(call)

        callMap[callId] = CountryRegion(call, null)

        call.registerCallback(callListener)

        val callType = CallHelpers.displayType(call)
        showCallWithInfo(call, callType)

        // Ads are set up only for the first tracked call, and only while SplashActivity reports
        // that the app is not open.
        if (callMap.size == 1 && !SplashActivity.isAppOpen()) {
            initializeAds()
        }
    }

    fun onCallRemoved(call: Call) {
        // Calls that were skipped in onCallAdded are never in the map, so their removal is ignored
        // here.
        if (!containsCall(call)) return
        // The info is read before removeCall, because the removal discards the entry that holds
        // it.
        val callInfo = findCallInfo(call)
        removeCall(call)
        call.unregisterCallback(callListener)

        if (callMap.isEmpty()) {
            inCallService = null

            // Without fetched info there is nothing to summarise, so the call screen is simply
            // finished.
            if (callInfo == null) {
                finishCallScreen(null)
                return
            }

            callInfo.disconnectReason = getDisconnectDescription(call, context)

            // If the details have no connect time, the removal time is used instead.
            callInfo.connectTime = call.details?.connectTimeMillis ?: System.currentTimeMillis()

            when {
                // A visible CallActivity gets the info through the finish broadcast. Otherwise the
                // screen is finished empty, and the info goes to CallDialogActivity when the
                // preference asks for it. That activity is started in a new task because the
                // context is not an activity.
                CallActivity.isCallActivityVisible() -> finishCallScreen(callInfo)

                else -> {
                    finishCallScreen(null)
                    if (
                        context.getPreferences().isCallScreenDialog()
                    ) {
                        val intent = Intent(context, CallDialogActivity::class.java).apply {
                            putExtra("call_info_model", callInfo)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        context.startActivity(intent)
                    }
                }
            }

        } else {
            // With three or more calls still tracked, nothing is re-shown here.
            when (callMap.size) {
                1 -> {
                    val lastCall = callMap.entries.first().value.call
                    showCallWithInfo(lastCall, CallHelpers.displayType(lastCall))
                }

                2 -> {
                    val activeCall = findActiveCall()
                    activeCall?.let {
                        showCallWithInfo(it, CallHelpers.displayType(it))
                    }
                }
            }
        }
    }

    private fun getDisconnectDescription(call: Call, context: Context): String {
        val cause = call.details.disconnectCause
        return try {
            // The numeric code is taken from the text form of the DisconnectCause. A missing match
            // leaves reason null, so the code checks fail.
            val reasonInfoRegex = """ImsReasonInfo :: \{\s*(\d+)\s*:""".toRegex()
            val causeString = cause.toString()
            val codeMatch = reasonInfoRegex.find(causeString)
            val reason = codeMatch?.groups?.get(1)?.value?.toInt()

            // A null reason becomes an empty string, which matches no label and falls through to
            // call_ended. Apart from missed and rejected calls, every branch gives call_ended.
            val state = cause.reason ?: ""
            return when {
                state.contains("INCOMING_MISSED") -> context.getString(StringIds.missed_call)
                state.contains("INCOMING_REJECTED") -> context.getString(StringIds.call_rejected)
                state.contains("LOCAL") && (reason == 501 || reason == 2) -> context.getString(
                    StringIds.call_ended
                )

                state.contains("NORMAL") && (reason == 510 || reason == 3) -> context.getString(
                    StringIds.call_ended
                )

                else -> context.getString(StringIds.call_ended)
            }
        } catch (e: Exception) {
            ""
        }
    }

    fun showCallWithInfo(call: Call, callType: Int) {
        val callId = CallHelpers.callId(call)
        val cached = findCallInfo(call)

        // Cached info is shown at once. Otherwise the info is fetched asynchronously and the
        // screen is shown when the fetch finishes.
        if (cached != null) {
            showCallScreen(call, cached, callType)
            return
        }

        CallInfoFetcher(context).fetch(call, object : CallInfoCallback {
            override fun onInfoFetched(info: CallInfo) {
                // The call may have been removed while the fetch ran. In that case neither the map
                // nor the screen is touched.
                if (!containsCall(call)) return
                updateCallInfo(callId, info)
                showCallScreen(call, info, callType)
            }

            override fun onError(error: String) {
                if (!containsCall(call)) return
                // A failed fetch still shows the call, using an empty CallInfo.
                showCallScreen(call, CallInfo(), callType)
            }
        })
    }

    private fun initializeAds() {
        // The SDK is reset each time and is re-initialised only when stored ads data is non-empty.
        Dorvoto.resetDorvoto()
        if (!(context.getPreferences().getAdsData()
                .isNullOrEmpty())
        ) {
            context.getPreferences().getAdsData()?.let {
                Dorvoto.initialize(
                    context.applicationContext, it, listOf(AdFormat.Native)
                , null)

            }
        }
    }

    fun finishCallScreen(info: CallInfo?) {
        notificationHandler.cancelNotification()
        context.sendBroadcast(
            Intent("com.MiviLix.ACTION_FINISH_CALL_SCREEN").setPackage(context.packageName)
                .putExtra("call_info_model", info)
        )
    }

    fun showCallScreen(call: Call, info: CallInfo, callType: Int) {
        val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val isLocked = keyguard.isKeyguardLocked
        val isScreenOn = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
        val callEnable = context.getPreferences().isAlwaysShowFullscreen()

        // For example, with the device unlocked and the screen on, the preference off,
        // CallActivity closed and type 0, the notification goes out full screen and no activity is
        // launched. The same state with type 1 gives a non-full-screen notification and launches
        // CallActivity.
        val showFullScreen =
            !isLocked && isScreenOn && !callEnable && !CallActivity.isCallActivityOpen && callType == 0
        notificationHandler.showCallNotification(call, info, callType, showFullScreen)

        when {
            !isScreenOn || isLocked || callEnable || CallActivity.isCallActivityOpen || callType == 1 -> {
                context.startActivity(
                    CallActivity.createCallIntent(context, CallHelpers.callId(call))
                )
                // The wake lock is re-evaluated only after CallActivity has been started, since an
                // open call screen is one of the conditions for holding it.
                updateWakeLock(context)
            }
        }
    }

    fun releaseService(callService: CallService) {
        notificationHandler.refreshActionIcons()
        updateWakeLock(callService)
    }
}
