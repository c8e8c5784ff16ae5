/*
 * Runs the in-call screen for the call named by the "extra_callID" intent extra. It looks the call
 * and its CallInfo up in LogHelper.calls and closes the task when either is missing.
 * handleCallIntent runs from onCreate and again from onNewIntent: it binds the caller details,
 * picks a background and switches the layout between the dialing, incoming and ongoing
 * arrangements. Later updates come in through CallStateHolder observers, click listeners, the
 * audio-route dialog and the companion's static entry points, which helper classes use to call
 * back into the activity. The companion's visibility and open flags follow the lifecycle, and a
 * receiver registered in onCreate lets a broadcast close the screen.
 */
package com.MiviLix.activity

import android.content.Intent
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.telecom.Call
import android.telephony.SmsManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsControllerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import callback.CallActionListener
import com.MiviLix.callStyle.SwipeAnswerView as AlternateIncomingStyle
import com.MiviLix.callStyle.ResponseStyleOneView as DefaultIncomingStyle
import com.MiviLix.extensions.getCallBgImagePath
import com.MiviLix.extensions.ConstraintVisibilityRunnable
import com.MiviLix.extensions.LayoutVisibilityRunnable
import com.MiviLix.helper.CallStateHolder
import com.MiviLix.helper.delayedStopDtmfCoroutine
import com.MiviLix.helper.LogHelper
import com.MiviLix.utility.StatusBarUtils
import com.MiviLix.utility.EventLogger
import com.MiviLix.utility.VersionUtils
import com.MiviLix.utility.getPreferences
import com.MiviLix.utility.availableSystemTransitionIconAllCapsLabel
import com.MiviLix.utility.getNavigationBarHeight
import com.MiviLix.utility.loadContactAvatar
import app.binding.DialpadCallViewBinding
import app.binding.HoldInfoBinding
import app.binding.InCallBinding
import dialogs.AudioRouteDialog
import dialogs.AudioRouteListener
import dialogs.CallInfoQueue as ConferenceCallListDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import app.dialer.model.CallInfo
import app.dialer.res.DrawableRes
import app.dialer.res.LayoutIds
import app.dialer.res.StringIds
import app.dialer.res.ViewIds
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CallActivity : BaseActivity(), CallActionListener, AudioRouteListener {
    /**
     * Kept so that a second tap reuses a dialog that is already showing, and so
     * onAudioRouteChanged can refresh the list it displays.
     */
    private var audioRouteDialog: AudioRouteDialog? = null
    lateinit var binding: InCallBinding
    /**
     * Stays null until a second call is found on hold; onCallChanged then inflates it once from
     * viewStubHoldInfo.
     */
    private var callHoldInfoBinding: HoldInfoBinding? = null
    private var callInfo: CallInfo? = null
    var conferenceCallListDialog: ConferenceCallListDialog? = null
        private set
    /**
     * Set by handleCallIntent. DTMF, hold, SMS and timer code all read it, so reading it before a
     * valid intent has been handled throws.
     */
    lateinit var currentCallId: String
    /**
     * Inflated once in onCreate from viewStubHoldKeypad; the dialpad methods use safe calls so
     * they do nothing when it is absent.
     */
    private var dialpadCallViewBinding: DialpadCallViewBinding? = null
    /**
     * The running call-duration coroutine. handleCallIntent cancels it before the screen is
     * rebuilt and onDestroy cancels it at the end, so only one timer writes to the screen at a
     * time.
     */
    private var durationUpdateJob: Job? = null
    /**
     * Written only by markUserEndCall.
     */
    var isUserEndCall = false
    private var wakeLock: PowerManager.WakeLock? = null

    private val finishActivityReceiver = CallFinishReceiver(this)

    companion object : CallIntentFactory {
        // True from onResume until onStop; only the activity can change it.
        var isActivityVisible = false
            private set
        // True from the end of onCreate until onDestroy, whichever instance set it last.
        var isCallActivityOpen = false
            private set

        fun isCallActivityVisible(): Boolean = isActivityVisible

        /** The intent that shows the call [callId] (extra_callID) on this screen, from any context. */
        @JvmStatic
        override fun createCallIntent(context: Context, callId: String): Intent =
            Intent(context, CallActivity::class.java).putExtra("extra_callID", callId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The screen's helpers reach it through these.
        @JvmStatic
        fun showDialpad(activity: CallActivity) = activity.showDialpad()

        @JvmStatic
        fun hideDialpad(activity: CallActivity) = activity.hideDialpad()

        // The dialpad's measured height is needed here, so this must run after the dialpad has
        // been laid out.
        @JvmStatic
        fun positionDialpadOffscreen(activity: CallActivity) = activity.onDialpadLaidOut()

        @JvmStatic
        fun openAddCallDialpad(activity: CallActivity) = activity.openAddCall()

        /** The participant lookup may end on a worker thread; the list is a dialog, so it opens on the UI thread. */
        @JvmStatic
        fun showConferenceCallList(activity: CallActivity, participants: List<*>) {
            // Because of type erasure this cast is not checked; a list with other element types
            // fails only when its elements are read.
            @Suppress("UNCHECKED_CAST")
            activity.runOnUiThread { activity.showConferenceCallList(participants as List<pair.CountryRegion>) }
        }

        @JvmStatic
        fun updateHoldInfo(activity: CallActivity, call: Call) = activity.onCallChanged(call)

        @JvmStatic
        fun refreshAudioRouteDialog(activity: CallActivity) = activity.onAudioRouteChanged()

        // Runs the same toggle-or-dialog logic as a tap on the speaker button.
        @JvmStatic
        fun updateAudioRoute(binding: InCallBinding, activity: CallActivity) = activity.onSpeakerClick(binding)

        @JvmStatic
        fun sendSmsToCallNumber(activity: CallActivity, message: String) = activity.sendMessage(message)
    }

    /**
     * Sends the text to the current caller's number and then rejects the current call.
     */
    fun sendMessage(message: String) {
        // Uses the system SmsManager service when available. It falls back to getDefault when the
        // service lookup returns null or throws.
        val smsManager: SmsManager = try {
            getSystemService(SmsManager::class.java) ?: SmsManager.getDefault()
        } catch (e: Exception) {
            SmsManager.getDefault()
        }
        try {
            // LogHelper.rejectCall runs only if sendTextMessage returns. A null callInfo or any
            // send failure lands in the catch, so nothing is sent and the call is not rejected.
            smsManager.sendTextMessage(callInfo!!.number, null, message, null, null)
            LogHelper.rejectCall(currentCallId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showCallDialog(info: CallInfo?) {
        // Opens the separate call dialog screen only when the preference allows it and there is a
        // model to pass as "call_info_model".
        if (this.getPreferences().isCallScreenDialog() && info != null) {
            val intent = Intent(this, CallDialogActivity::class.java)
            intent.putExtra("call_info_model", info)
            intent.flags = 268435456
            startActivity(intent)
        }
    }

    fun showDialpad() {
        // No-op while the dialpad is absent.
        dialpadCallViewBinding?.let { dialpadBinding ->
            val layout = dialpadBinding.root
            // Skipped when the dialpad is already visible, so repeated taps do not restart the
            // slide. Otherwise it slides from its parked offset back to 0 over 300 ms.
            if (layout.visibility != View.VISIBLE) {
                layout.visibility = View.VISIBLE
                layout.animate().translationY(0f).setDuration(300L)
                    .withEndAction(ConstraintVisibilityRunnable(layout, 0)).start()
            }
        }
    }

    fun showConferenceCallList(fetchedCallInfo: List<pair.CountryRegion>) {
        val dialog = conferenceCallListDialog
        // A new dialog is built only when none exists or the previous one is closed. A dialog that
        // is still showing keeps its old participant list.
        if (dialog == null || !dialog.isShowing()) {
            val title = getString(StringIds.conference_list)
            conferenceCallListDialog =
                ConferenceCallListDialog(this, fetchedCallInfo, title, com.MiviLix.utility.DisconnectCallAction(6))
        }
    }

    fun onSpeakerClick(binding: InCallBinding) {
        val routes = LogHelper.getSupportedAudioRoutes()
        // With exactly two routes, the button flips speaker on and off directly. Otherwise a
        // chooser dialog lists every supported route.
        if (routes.size == 2) {
            // Disabled until updateControls runs again (from onAudioRouteChanged), which stops
            // double taps while the route switch is pending.
            binding.btnSpeaker.isEnabled = false
            // Toggle between earpiece/wired (5) and speaker (8)
            val route = if (LogHelper.isSpeakerOn()) 5 else 8
            LogHelper.inCallService?.setAudioRoute(route)
        } else {
            val dialog = audioRouteDialog
            if (dialog == null || !dialog.isShowing()) {
                val title = getString(StringIds.change_audio_route)
                audioRouteDialog = AudioRouteDialog(
                    this,
                    title,
                    routes.toCollection(ArrayList()),
                    LogHelper.getCurrentAudioRoute(),
                    this
                )
            }
        }
    }

    fun openAddCall() {
        // Falls back to SIM 1 when there is no CallInfo or it has no SIM index. The dialpad then
        // opens for adding a call on the same SIM.
        val simIndex = callInfo?.simIndex ?: 1
        val intent = Intent(applicationContext, DialpadActivity::class.java)
        intent.putExtra("isOpenActivityFrom", 1)
        intent.putExtra("sim_index_add_call", simIndex)
        intent.addFlags(1073741824)
        startActivity(intent)
    }

    fun hideDialpad() {
        dialpadCallViewBinding?.let { dialpadBinding ->
            val layout = dialpadBinding.root
            // Slides down by the dialpad's own height, the same offset onDialpadLaidOut parks it
            // at. For example, a 600 px dialpad moves to translationY 600, and showDialpad returns
            // it to 0.
            layout.animate().translationY(layout.height.toFloat()).setDuration(300L)
                .withEndAction(ConstraintVisibilityRunnable(layout, 1)).start()
        }
    }

    fun onAudioRouteChanged() {
        val routes = LogHelper.getSupportedAudioRoutes()
        // Refreshes the open chooser, if any. updateControls then re-enables the speaker button
        // that onSpeakerClick disabled.
        audioRouteDialog?.updateRoutes(routes, LogHelper.getCurrentAudioRoute())
        updateControls()
    }

    fun onDialpadLaidOut() {
        // Park the dialpad below its own height until it is shown
        dialpadCallViewBinding!!.root.translationY = dialpadCallViewBinding!!.root.height.toFloat()
        com.MiviLix.extensions.ViewHelpers.hide(dialpadCallViewBinding!!.root)
    }

    /**
     * Shows the name of a held second call in a banner that slides in from the top, or slides the
     * banner away when there is none; a null call changes nothing.
     */
    fun onCallChanged(call: Call?) {
        if (call != null) {
            // With more than one call, look for the one on hold (state 3)
            val holdingInfo: CallInfo? = if (LogHelper.calls.size > 1) {
                LogHelper.calls.values.firstOrNull { com.MiviLix.helper.CallHelpers.state(it.first) == Call.STATE_HOLDING }?.second
            } else {
                null
            }
            if (holdingInfo != null) {
                // A ViewStub loses its parent once inflated, so this check stops a second inflate.
                if (callHoldInfoBinding == null && binding.viewStubHoldInfo.parent != null) {
                    callHoldInfoBinding = HoldInfoBinding.bind(binding.viewStubHoldInfo.inflate())
                }
                val holdBinding = callHoldInfoBinding
                if (holdBinding != null) {
                    holdBinding.txtHoldInfo.text = holdingInfo.name
                    val layout = holdBinding.root
                    if (layout.visibility != View.VISIBLE) {
                        layout.visibility = View.VISIBLE
                        // Starts one banner height above its place so the slide comes down into
                        // view.
                        layout.translationY = -layout.height.toFloat()
                        layout.animate().translationY(0f).setDuration(300L)
                            .withEndAction(LayoutVisibilityRunnable(layout, 1)).start()
                    }
                    // Returning here skips the hide step below. That step runs when there is no
                    // held second call, or when the banner could not be created.
                    return
                }
            }
            callHoldInfoBinding?.root?.let { layout ->
                layout.animate().translationY(-layout.height.toFloat()).setDuration(300L)
                    .withEndAction(LayoutVisibilityRunnable(layout, 0)).start()
            }
        }
    }

    /**
     * Sends one DTMF digit to the current call and echoes it into the dialpad's input field.
     */
    fun sendDtmfDigit(c: Char) {
        val currentCall = LogHelper.getCall(currentCallId)
        if (currentCall != null) {
            currentCall.playDtmfTone(c)
            // The tone is stopped later by a coroutine on the IO dispatcher instead of right away,
            // so the UI thread is not blocked while the tone plays.
            com.MiviLix.helper.CallHelpers.launch(
                GlobalScope,
                kotlinx.coroutines.Dispatchers.IO,
                { currentCall.delayedStopDtmfCoroutine() },
                2
            )
        }
        // The digit is typed even when the current call could not be found.
        dialpadCallViewBinding?.let {
            com.MiviLix.extensions.ViewHelpers.typeChar(it.dialpadInput, c)
        }
    }

    /**
     * Resolves the intent's call id and rebuilds the screen for that call's state; a missing id,
     * map entry, CallInfo or Call closes the task instead.
     */
    fun handleCallIntent(intent: Intent) {
        val callId = intent.getStringExtra("extra_callID")
        if (callId == null) {
            finishAndRemoveTask()
            return
        }

        val callObject = LogHelper.calls[callId]
        if (callObject == null) {
            finishAndRemoveTask()
            return
        }

        val (call, info) = callObject

        if (info == null) {
            finishAndRemoveTask()
            return
        }

        // The CallInfo is stored and bound before the null-Call check, so a finishing screen may
        // still briefly show the caller.
        this.callInfo = info

        // Caller details are rebound only for the first id or a different one. Receiving the same
        // id again leaves the name, number, avatar and SIM icon as they are.
        if (!this::currentCallId.isInitialized) {
            this.currentCallId = callId
            bindCallInfo(info)
        } else if (callId != currentCallId) {
            this.currentCallId = callId
            bindCallInfo(info)
        }

        if (call == null) {
            finishAndRemoveTask()
            return
        }

        val bgId = this.getPreferences().getSelectedBgId()
        // 1246 selects the user's own background image file
        if (bgId == 1246) {
            val file = File(getCallBgImagePath())
            if (file.exists()) {
                binding.ivMainBg.setImageURI(Uri.parse(file.absolutePath))
            } else {
                binding.ivMainBg.setImageResource(DrawableRes.call_bg_1)
            }
        } else {
            // Any other value is used as a drawable resource id; call_bg_1 is the fallback when no
            // drawable comes back.
            val bgDrawable = getDrawable(bgId)
            if (bgDrawable != null) {
                binding.ivMainBg.setImageDrawable(bgDrawable)
            } else {
                binding.ivMainBg.setImageResource(DrawableRes.call_bg_1)
            }
        }

        // The old timer is stopped before the new state is drawn, so a call switch cannot leave an
        // earlier call's timer writing the status text.
        durationUpdateJob?.cancel(null)

        val callState = com.MiviLix.helper.CallHelpers.state(call)

        // Dialing or connecting shows only the bottom buttons with the dialing status. Any state
        // not covered by these three branches leaves the layout unchanged.
        if (callState == Call.STATE_DIALING || callState == Call.STATE_CONNECTING) {
            com.MiviLix.extensions.ViewHelpers.hide(binding.lyIncoming)
            com.MiviLix.extensions.ViewHelpers.hide(binding.lyKeypad)
            com.MiviLix.extensions.ViewHelpers.hide(binding.lyManageConference)
            com.MiviLix.extensions.ViewHelpers.hide(binding.topSwapMergeGroup)
            com.MiviLix.extensions.ViewHelpers.hide(binding.topHoldAddGroup)
            com.MiviLix.extensions.ViewHelpers.show(binding.bottomButtonsGroup)
            binding.txtStatus.text = getText(StringIds.call_dialing)
            updateControls()
        } else if (callState == Call.STATE_RINGING) {
            showIncomingCallScreen()
        } else if (callState == Call.STATE_HOLDING || callState == Call.STATE_ACTIVE || callState == Call.STATE_DISCONNECTED) {
            showOnGoingCallScreen(binding, call)
        }
    }

    /**
     * Rebuilds the answer control on every call; removeAllViews stops repeated intents from
     * stacking copies.
     */
    private fun showIncomingCallScreen() {
        val navigationBarHeight = getNavigationBarHeight()

        binding.lyIncoming.removeAllViews()

        // Selected id 0 and 1 pick the two answer styles; any other value leaves the container
        // empty.
        when (this.getPreferences().getSelectedBtnId()) {
            0 -> {
                val view = DefaultIncomingStyle(this, this)
                binding.lyIncoming.addView(view.view)
            }

            1 -> {
                val view = AlternateIncomingStyle(this, this)
                binding.lyIncoming.addView(view.view)
            }
        }

        // Lifts the answer control above the navigation bar, since the window is drawn edge to
        // edge.
        com.MiviLix.extensions.ViewHelpers.setBottomMargin(navigationBarHeight, binding.lyIncoming)

        com.MiviLix.extensions.ViewHelpers.show(binding.lyIncoming)

        com.MiviLix.extensions.ViewHelpers.hide(binding.lyKeypad)
        com.MiviLix.extensions.ViewHelpers.hide(binding.lyManageConference)
        com.MiviLix.extensions.ViewHelpers.hide(binding.topSwapMergeGroup)
        com.MiviLix.extensions.ViewHelpers.hide(binding.topHoldAddGroup)
        com.MiviLix.extensions.ViewHelpers.hide(binding.bottomButtonsGroup)

        binding.txtStatus.text = getText(StringIds.incoming_call)
    }

    /**
     * Lays out the in-call controls. The status and the hold and conference buttons are based on
     * the call found by currentCallId, while the timer is given the passed call.
     */
    private fun showOnGoingCallScreen(binding: InCallBinding, call: Call) {
        com.MiviLix.extensions.ViewHelpers.hide(binding.lyIncoming)

        com.MiviLix.extensions.ViewHelpers.show(binding.bottomButtonsGroup)
        com.MiviLix.extensions.ViewHelpers.show(binding.lyKeypad)

        val currentServiceCall = LogHelper.getCall(currentCallId)
        // A held current call shows the hold text and starts no timer. Otherwise the duration
        // timer is launched on the main scope and stored so it can be cancelled later.
        if (currentServiceCall != null &&
            com.MiviLix.helper.CallHelpers.state(currentServiceCall) == Call.STATE_HOLDING
        ) {
            binding.txtStatus.text = getText(StringIds.call_hold)
        } else {
            durationUpdateJob =
                com.MiviLix.helper.CallHelpers.launch(
                    com.MiviLix.utility.UiHelpers.scope(Dispatchers.Main),
                    null,
                    { startCallTimer(this, call) },
                    3
                )
        }

        // Exactly two tracked calls show swap and merge. One call, or three or more, show hold and
        // add.
        if (LogHelper.calls.size == 2) {
            com.MiviLix.extensions.ViewHelpers.show(binding.topSwapMergeGroup)
            com.MiviLix.extensions.ViewHelpers.hide(binding.topHoldAddGroup)
        } else {
            com.MiviLix.extensions.ViewHelpers.hide(binding.topSwapMergeGroup)
            com.MiviLix.extensions.ViewHelpers.show(binding.topHoldAddGroup)
        }

        binding.lyHold.isEnabled = true
        val currentHoldCall = LogHelper.getCall(currentCallId)
        // The hold button shows as selected only while the current call is holding.
        binding.lyHold.isSelected = currentHoldCall != null && com.MiviLix.helper.CallHelpers.state(currentHoldCall) == Call.STATE_HOLDING

        updateControls()

        val lyManageConference = this.binding.lyManageConference
        val currentCall = LogHelper.getCall(currentCallId)
        // The manage-conference button is shown only for a conference call.
        if (currentCall != null && com.MiviLix.helper.CallHelpers.isConference(currentCall)) {
            com.MiviLix.extensions.ViewHelpers.show(lyManageConference)
        } else {
            com.MiviLix.extensions.ViewHelpers.hide(lyManageConference)
        }
    }

    fun markUserEndCall() {
        // True only when at most one call is tracked; ending one of two calls leaves it false.
        isUserEndCall = LogHelper.calls.size <= 1
    }

    /**
     * Syncs the mute and speaker buttons with the current microphone and audio-route state.
     */
    fun updateControls() {

        binding.lyMute.isEnabled = true
        binding.lyMute.isSelected = LogHelper.isMicrophoneMuted(this)

        // With no current route, it returns before touching the speaker button. A button disabled
        // by onSpeakerClick then stays disabled.
        val rawState = LogHelper.getCurrentAudioRoute() ?: return
        val state = rawState.toInt()

        val route = LogHelper.getSupportedAudioRoutes()
        val routeCount = route.size
        this.binding.btnSpeaker.isEnabled = true

        // Two routes get the plain speaker toggle. Other counts show the icon and label that
        // availableSystemTransitionIconAllCapsLabel returns for the current route, and the button
        // is never shown as selected.
        if (routeCount == 2) {
            this.binding.btnSpeaker.setImageResource(DrawableRes.ic_call_speaker)
            this.binding.txtSpeaker.text = getText(StringIds.speaker)
            this.binding.btnSpeaker.isSelected = LogHelper.isSpeakerOn()
        } else {
            this.binding.btnSpeaker.isSelected = false
            val (labelRes, iconRes) = availableSystemTransitionIconAllCapsLabel(state)
            this.binding.btnSpeaker.setImageResource(iconRes)
            this.binding.txtSpeaker.text = getText(labelRes)
        }
    }

    fun bindCallInfo(info: CallInfo) {

        binding.txtName.apply {
            text = info.name
            isSelected = true
        }

        binding.txtNumber.apply {
            text = info.number
            // The number line is hidden when the number is null or empty.
            if (!info.number.isNullOrEmpty()) {
                com.MiviLix.extensions.ViewHelpers.show(this)
            } else {
                com.MiviLix.extensions.ViewHelpers.hide(this)
            }
        }

        val avatarUri = info.thumb
        val ivThumb = this.binding.ivThumb
        this.loadContactAvatar(avatarUri, ivThumb, info.name, 500)

        // SIM 1 and 2 get their own icons; any other index, or null, hides the icon.
        val simSlot = info.simIndex
        if (simSlot != null) {
            when (simSlot) {
                1 -> {
                    binding.ivSim.setImageResource(DrawableRes.ic_sim1)
                }

                2 -> {
                    binding.ivSim.setImageResource(DrawableRes.ic_sim2)
                }

                else -> {
                    com.MiviLix.extensions.ViewHelpers.hide(binding.ivSim)
                }
            }
        } else {
            com.MiviLix.extensions.ViewHelpers.hide(binding.ivSim)
        }
    }

    override fun onAudioRouteDismissed() {
    }

    override fun onCallDialogDismissed() {
    }

    override fun onConferenceDismissed() {
    }

    /** Runs [callback] with whether [permissions] (VersionUtils ids, e.g. 7 SEND_SMS) are granted, asking when needed. */
    fun performCallAction(permissions: Array<Int>, callback: (Any?) -> Any?) {
        requestPermissionsForAction(permissions) { callback(it) }
    }

    fun updateUserEndCallState() = markUserEndCall()

    // The call screen asks for no permissions of its own on start.
    override fun onPermissionGranted() {
    }

    override fun onPermissionsMissing() {
    }

    override fun onPermissionDenied() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draws the screen edge to edge; CallInsetsListener on the root view handles the system
        // bar insets.
        enableEdgeToEdge(navigationBarStyle = StatusBarUtils.createOrientationRequest(this, 0))

        window.addFlags(128)

        // Lets the screen appear over the lock screen and wake the display when it starts.
        setShowWhenLocked(true)

        setTurnScreenOn(true)

        val inflater = layoutInflater

        val view = inflater.inflate(LayoutIds.activity_call, null, false)

        binding = InCallBinding.bind(view)

        setContentView(binding.root)

        val rootView = findViewById<View>(ViewIds.main)
        val insetsListener = CallInsetsListener(this)
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener)

        EventLogger.logEvent(this, "call_onCreate")

        // Must come after setContentView, because it writes to binding. It may close the task, but
        // onCreate still goes on to set up the listeners below.
        handleCallIntent(intent)

        binding.lyHold.setOnClickListener(CallActionClickListener(binding, this, 0))
        binding.lySwap.setOnClickListener(CallUnholdClickListener())
        binding.lyMerge.setOnClickListener(CallClickListener(this, 18))
        binding.lySpeaker.setOnClickListener(CallActionClickListener(binding, this, 1))
        binding.lyMute.setOnClickListener(CallActionClickListener(binding, this, 2))
        binding.lyEnd.setOnClickListener(CallClickListener(this, 0))
        binding.lyManageConference.setOnClickListener(CallClickListener(this, 1))
        binding.lyAddCall.setOnClickListener(CallClickListener(this, 2))

        // The stub's parent becomes null once it is inflated, so the dialpad is inflated only
        // once.
        if (dialpadCallViewBinding == null && this.binding.viewStubHoldKeypad.parent != null) {
            val view1 = this.binding.viewStubHoldKeypad.inflate()
            view1.background =
                resources.getDrawable(DrawableRes.bg_dialpad_dark, null)
            dialpadCallViewBinding = DialpadCallViewBinding.bind(view1)
            val navigationBarHeight = getNavigationBarHeight()
            // Keep the dialpad clear of the navigation bar
            dialpadCallViewBinding?.let { dialpadBinding ->
                val view2 = dialpadBinding.root
                // Adds the navigation bar height to the existing bottom padding, for example 16 +
                // 48 = 64 px.
                val i2 = view2.paddingBottom + navigationBarHeight
                val view3 = dialpadBinding.root
                view3.setPadding(
                    view3.paddingLeft,
                    view3.paddingTop,
                    view3.paddingRight,
                    i2
                )
            }

            val dialpadView = dialpadCallViewBinding!!.root
            // Runs once the dialpad has its measured size; park and hide logic that uses the
            // height needs that size.
            com.MiviLix.extensions.ViewHelpers.afterNextLayout(dialpadView, CallActivityAction(this, 0))

            dialpadCallViewBinding?.let { dialpadBinding ->

                dialpadBinding.dialpadInput.setShowSoftInputOnFocus(false)

                dialpadBinding.dialpad0Holder.setOnClickListener(CallClickListener(this, 4))

                dialpadBinding.dialpad1Holder.setOnClickListener(CallClickListener(this, 9))

                dialpadBinding.dialpad2Holder.setOnClickListener(CallClickListener(this, 10))

                dialpadBinding.dialpad3Holder.setOnClickListener(CallClickListener(this, 11))

                dialpadBinding.dialpad4Holder.setOnClickListener(CallClickListener(this, 12))

                dialpadBinding.dialpad5Holder.setOnClickListener(CallClickListener(this, 13))

                dialpadBinding.dialpad6Holder.setOnClickListener(CallClickListener(this, 14))

                dialpadBinding.dialpad7Holder.setOnClickListener(CallClickListener(this, 15))

                dialpadBinding.dialpad8Holder.setOnClickListener(CallClickListener(this, 16))

                dialpadBinding.dialpad9Holder.setOnClickListener(CallClickListener(this, 17))

                dialpadBinding.dialpadAsteriskHolder.setOnClickListener(CallClickListener(this, 5))

                dialpadBinding.dialpadHashtagHolder.setOnClickListener(CallClickListener(this, 6))

                dialpadBinding.dialpad0Holder.setOnLongClickListener(CallLongClickListener(this, 0))


                dialpadBinding.lyHideKeypad.setOnClickListener(CallClickListener(this, 7))

                dialpadBinding.llEndCall.setOnClickListener(CallClickListener(this, 8))
            }
        }

        binding.lyKeypad.setOnClickListener(CallClickListener(this, 3))



        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        val today = sdf.format(calendar.time)
        // A stored date from an earlier day, or one that was never set, is replaced with today's
        // yyyy-MM-dd string and resets the call-end count to 0.
        if (!this.getPreferences().getTodayDate().equals(today, ignoreCase = true)
        ) {
            this.getPreferences().setTodayDate(today)
            this.getPreferences().setCallEndCount(0)
        }

        // Bar icons are drawn light, to suit the dark call background.
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = false
        insetsController.isAppearanceLightNavigationBars = false

        // These observers are tied to this activity's lifecycle, so LiveData stops calling them
        // once the activity is destroyed.
        CallStateHolder.callStateChange.observe(this, CallEventHandler(this, 3))

        CallStateHolder.getCallAudioStateChange().observe(this, CallEventHandler(this, 4))

        CallStateHolder.callChildrenChange.observe(this, CallEventHandler(this, 6))

        val view7 = this.binding.root
        com.MiviLix.extensions.ViewHelpers.afterNextLayout(view7, CallActivityAction(this, 1))

        isCallActivityOpen = true
        val filter = IntentFilter("com.MiviLix.ACTION_FINISH_CALL_SCREEN")
        if (VersionUtils.isAndroid13OrLater()) {
            // Not exported, so the finish-call-screen action is delivered only from this app or the
            // system; the two-argument overload is used where receiver flags are not supported.
            registerReceiver(finishActivityReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(finishActivityReceiver, filter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the route chooser and stops the timer so neither outlives the activity.
        audioRouteDialog?.dismissDialog()
        wakeLock?.let { if (it.isHeld) it.release() }
        durationUpdateJob?.cancel(null)

        // Exceptions from unregistering are ignored, so isCallActivityOpen is still cleared below.
        try {
            val manager = LocalBroadcastManager.getInstance(this)
            manager.unregisterReceiver(finishActivityReceiver)
            unregisterReceiver(finishActivityReceiver)
        } catch (_: Exception) {
        }

        isCallActivityOpen = false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A running screen reuses this instance; handleCallIntent rebinds the caller only when the
        // id changes, but always rebuilds the layout for the call's state.
        handleCallIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // The flag is set before LogHelper is told, so LogHelper can read the new visibility.
        isActivityVisible = true

        LogHelper.onCallScreenVisibilityChanged(this)
    }

    override fun onStop() {
        super.onStop()

        isActivityVisible = false

        LogHelper.onCallScreenVisibilityChanged(this)

        val manager = LocalBroadcastManager.getInstance(this)
        // The receiver is also unregistered from LocalBroadcastManager each time the screen stops.
        manager.unregisterReceiver(finishActivityReceiver)
    }
}
