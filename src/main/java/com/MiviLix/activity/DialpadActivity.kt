package com.MiviLix.activity

import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.telecom.CallAudioState
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.room.support.DispatchCallback
import app.binding.DialpadScreenBinding
import app.dialer.model.Contact
import app.dialer.model.DialPadItem
import app.dialer.res.ColorRes
import app.dialer.res.DrawableRes
import app.dialer.res.StringIds
import app.dialer.res.ViewIds
import com.MiviLix.adapter.DialPadAdapter
import com.MiviLix.extensions.SimChoiceListener
import com.MiviLix.extensions.callRecipientWithMode
import com.MiviLix.helper.LogHelper
import com.MiviLix.helper.showBannerAds
import com.MiviLix.utility.StatusBarUtils
import com.MiviLix.utility.VersionUtils
import com.MiviLix.utility.callFromAccountIndex
import com.MiviLix.utility.getCallAccounts
import com.MiviLix.utility.getPreferences
import com.MiviLix.utility.hasMultipleCallAccounts
import com.MiviLix.viewModel.DialPadViewModel
import com.MiviLix.viewModel.ViewModelFactory
import com.MiviLix.extensions.ViewHelpers
import com.MiviLix.helper.CallHelpers
import dialogs.CallChoiceDialog
import dialogs.PermissionDialog
import dialogs.SimChooserDialog

/**
 * The dialpad: opened from the home screen's button (isOpenActivityFrom 0), from the call screen's
 * "add call" (isOpenActivityFrom 1, with the SIM of the ongoing call in sim_index_add_call), and by
 * the system's DIAL and VIEW tel: intents (the number is typed in). Typed digits filter the recent
 * numbers and the contacts (by number and by the keypad letters of the name); a contact row opens the
 * contact, a number row calls it; the call button calls the typed number, or with nothing typed
 * brings back the number last called. A long press on 1-9 calls that speed-dial slot, or offers to
 * set it.
 */
class DialpadActivity : BaseActivity() {
    lateinit var binding: DialpadScreenBinding
    lateinit var dialPadViewModel: DialPadViewModel
    private lateinit var adapter: DialPadAdapter
    private var toneGenerator: ToneGenerator? = null

    /** The keypad's keys with the character each one types. */
    private val keys by lazy {
        with(binding.dialpadWrapper) {
            // linkedMapOf keeps keypad order; clicks map a view back to its character.
            linkedMapOf<View, Char>(
                dialpad0Holder to '0', dialpad1Holder to '1', dialpad2Holder to '2', dialpad3Holder to '3',
                dialpad4Holder to '4', dialpad5Holder to '5', dialpad6Holder to '6', dialpad7Holder to '7',
                dialpad8Holder to '8', dialpad9Holder to '9', dialpadAsteriskHolder to '*', dialpadHashtagHolder to '#'
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (VersionUtils.isAndroid15OrLater()) {
            enableEdgeToEdge(StatusBarUtils.createOrientationRequest(this, getColor(ColorRes.bg_color)))
        }
        binding = DialpadScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (VersionUtils.isAndroid15OrLater()) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main)) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
                insets
            }
        }
        binding.toolbar.setNavigationIcon(DrawableRes.ic_back)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        dialPadViewModel = ViewModelProvider(this, ViewModelFactory(application))[DialPadViewModel::class.java]
        // Defaults: opened from the home screen, SIM index 0.
        dialPadViewModel.isScreenFrom = intent.getIntExtra("isOpenActivityFrom", 0)
        dialPadViewModel.simIndex = intent.getIntExtra("sim_index_add_call", 0)

        adapter = DialPadAdapter(this, CallActionListener(this))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(DialpadScrollListener(this))

        for ((key, c) in keys) {
            // All keys share one click listener; onDialpadKeyClick finds the character by view.
            key.setOnClickListener(DialpadClickListener(this, 0))
            // isDigit marks the keys with a long-press action (0-9).
            key.setOnTouchListener(DialpadTouchListener(this, c, key, c.isDigit()))
            when (c) {
                '0' -> key.setOnLongClickListener { ViewHelpers.typeChar(binding.dialpadInput, '+'); true }
                in '1'..'9' -> key.setOnLongClickListener { speedDial(c - '0'); true }
            }
        }
        // Keeps the system keyboard hidden while the field still takes focus and shows its cursor.
        binding.dialpadInput.showSoftInputOnFocus = false
        binding.dialpadInput.addTextChangedListener(DialpadTextWatcher(this))
        binding.dialpadClearChar.setOnClickListener { deleteLastChar() }
        binding.dialpadClearChar.setOnLongClickListener { binding.dialpadInput.setText(""); true }
        binding.ivOpenDialpad.setOnClickListener { showDialPadButtons() }
        binding.llCall.setOnClickListener { onCallClicked(-1) }
        binding.ivSim1.setOnClickListener { onCallClicked(1) }
        binding.ivSim2.setOnClickListener { onCallClicked(2) }
        // Two SIMs get a call button each; otherwise one button (with the SIM asked for when there
        // are more).
        val twoSims = dialPadViewModel.isScreenFrom == 0 && getCallAccounts().size == 2
        ViewHelpers.setShown(binding.ll2Call, twoSims)
        ViewHelpers.setShown(binding.llCall, !twoSims)

        dialPadViewModel.dataDialPadList.observe(this) { DialpadLambda(this, 1).invoke(it) }
        dialPadViewModel.dataFilterDialPadList.observe(this) { DialpadLambda(this, 2).invoke(ArrayList(it)) }
        dialPadViewModel.dataContact.observe(this) { DialpadLambda(this, 3).invoke(it) }
        dialPadViewModel.lastCall.observe(this) { number ->
            if (!number.isNullOrEmpty()) {
                binding.dialpadInput.setText(number)
                // The cursor goes to the end, so typing continues after the recalled number.
                binding.dialpadInput.setSelection(number.length)
            }
        }
        onBackPressedDispatcher.addCallback(this, DialpadBackPressedCallback(this))

        showBannerAds(
            binding.bannerHolder.bannerContainer, binding.bannerHolder.mainBannerLayout,
            binding.bannerHolder.shimmerViewContainer, "dialpad_banner_show"
        )
        // The constructor throws when the DTMF stream is unavailable; a null generator plays no
        // tones. Volume 80 of 100.
        toneGenerator = try {
            ToneGenerator(AudioManager.STREAM_DTMF, 80)
        } catch (e: RuntimeException) {
            null
        }

        // DIAL / VIEW tel: intents bring the number to dial.
        intent.data?.takeIf { it.scheme == "tel" }?.schemeSpecificPart?.let { binding.dialpadInput.setText(it) }
        dialPadViewModel.fetchContacts()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the tone generator; nulling it makes later touches play nothing.
        toneGenerator?.release()
        toneGenerator = null
    }

    override fun onPermissionGranted() {
        dialPadViewModel.fetchContacts()
    }

    override fun onPermissionsMissing() {
        showPermissionDialog(this)
    }

    override fun onPermissionDenied() {
        // The screen cannot work without the permissions, so it closes.
        finish()
    }

    fun onDialpadKeyClick(view: View) {
        keys[view]?.let { ViewHelpers.typeChar(binding.dialpadInput, it) }
    }

    private fun deleteLastChar() {
        val text = binding.dialpadInput.text ?: return
        val start = binding.dialpadInput.selectionStart
        val end = binding.dialpadInput.selectionEnd
        when {
            // The selection may run backwards, so min/max orders it; with the caret at 0 nothing
            // is deleted.
            start != end -> text.delete(minOf(start, end), maxOf(start, end))
            start > 0 -> text.delete(start - 1, start)
        }
    }

    /**
     * The call button: the typed number is called, through the SIM of [simSlot] (1-based) when one
     * is given. With nothing typed the number last called is typed in instead; when there is none,
     * nothing happens.
     */
    private fun onCallClicked(simSlot: Int) {
        // Trimmed, so spaces alone count as nothing typed.
        val number = binding.dialpadInput.getString()
        when {
            number.isEmpty() -> dialPadViewModel.loadLastCall()
            // The add-call dialpad ignores simSlot and uses the ongoing call's SIM.
            dialPadViewModel.isScreenFrom == 1 -> callRecipientWithMode(number, dialPadViewModel.simIndex)
            else -> callByRequestPermission(number, this, simSlot)
        }
    }

    /** Speed dial: slot [slot]'s number is called; an empty slot offers to set the speed dials. */
    private fun speedDial(slot: Int) {
        // Slots are matched by id, so a slot that is missing or has no number is treated as empty.
        val speedDial = getPreferences().getSpeedDialValues().firstOrNull { it.id == slot }
        if (speedDial != null && speedDial.hasNumber()) {
            callByRequestPermission(speedDial.number, this, -1)
        } else {
            PermissionDialog(
                this, getString(StringIds.setup_speed_dial), getString(StringIds.sub_title_setup_speed_dial),
                getString(StringIds.ok), getString(StringIds.cancel),
                { startActivity(Intent(this, SpeedDialActivity::class.java)) }, {}
            )
        }
    }

    /** Asks for CALL_PHONE if needed, then calls [number] (see handleResult). */
    fun callByRequestPermission(number: String, activity: DialpadActivity, simSlot: Int) {
        val onResult = DatabaseActionFunction(number, activity, simSlot)
        // The callback receives whether the permission was granted.
        requestPermissionsForAction(arrayOf(VersionUtils.PERMISSION_CODE_CALL_PHONE)) { onResult(it) }
    }

    /**
     * Places the call: through the SIM of [simSlot] (1-based) when one is given; else, with several
     * call accounts, through the one the user picks; else through the only one.
     */
    private fun placeCall(number: String, simSlot: Int) {
        when {
            simSlot > 0 -> callRecipientWithMode(number, simSlot)
            hasMultipleCallAccounts() -> SimChooserDialog(this, number) { DispatchCallback(this, 2, number)(it) }
            else -> callFromAccountIndex(0, number)
        }
    }

    fun hideDialPadButtons() {
        val keypad = binding.llDialPadBtnView
        // Slides off by its own height over 200 ms before the end action runs.
        keypad.animate().translationY(keypad.height.toFloat()).setDuration(200L)
            .withEndAction(DialpadRunnable(this, 2)).start()
    }

    private fun showDialPadButtons() {
        val keypad = binding.llDialPadBtnView
        // Made visible first, so the slide back can be seen.
        keypad.visibility = View.VISIBLE
        keypad.animate().translationY(0f).setDuration(200L).withEndAction(DialpadRunnable(this, 1)).start()
    }

    /** Leaving the screen: the number an intent brought is dropped, so it is not typed in again. */
    fun resetIntent(intent: Intent) {
        // Clearing both stops a recreated screen from typing the tel: number again.
        intent.action = null
        intent.data = null
    }

    // The in-call controls, for the dialpad reached from the call screen.
    fun switchToAudio() = finish()

    fun endCall() {
        // Nothing happens when there is no active call.
        LogHelper.findActiveCall()?.let { LogHelper.disconnectCall(CallHelpers.callId(it)) }
    }

    fun toggleSpeaker() {
        // Wired-or-earpiece lets the system prefer a plugged-in headset over the earpiece.
        val route = if (LogHelper.isSpeakerRouted()) CallAudioState.ROUTE_WIRED_OR_EARPIECE else CallAudioState.ROUTE_SPEAKER
        LogHelper.inCallService?.setAudioRoute(route)
    }

    fun addContact() = CallActionListener(this).createNewContact()

    companion object {
        const val INITIAL_VALUE = 0

        /** The keypad shown ([shown]) or hidden: the button that brings it back shows in its place. */
        @JvmStatic
        fun onVisibilityChanged(activity: DialpadActivity, shown: Boolean): Any {
            ViewHelpers.setShown(activity.binding.llDialPadBtnView, shown)
            ViewHelpers.setShown(activity.binding.ivOpenDialpad, !shown)
            return Unit
        }

        /** The recent numbers and contacts are loaded: the typed text is matched against them. */
        @JvmStatic
        fun refreshDialpadState(activity: DialpadActivity): Any = activity.dialPadViewModel.search()

        /** The rows matching the typed text, highlighted with it. */
        @JvmStatic
        fun updateRecentNumbers(activity: DialpadActivity, items: ArrayList<DialPadItem>): Any =
            activity.adapter.updateItems(activity.dialPadViewModel.filterText, items)

        /**
         * A contact chosen on the add-call dialpad: called through the SIM of the ongoing call, at
         * its default (or only) number, else at the number picked in CallChoiceDialog.
         */
        @JvmStatic
        fun onDialContact(activity: DialpadActivity, contact: Contact?): Any {
            val numbers = contact?.phoneNumbers ?: return Unit
            val simIndex = activity.dialPadViewModel.simIndex
            // A primary number wins, else the only one; several without a primary open the
            // chooser; none does nothing.
            val number = numbers.firstOrNull { it.isPrimary } ?: numbers.singleOrNull()
            when {
                number != null -> activity.callRecipientWithMode(number.value, simIndex)
                numbers.isNotEmpty() -> CallChoiceDialog(
                    activity, contact, activity.getString(StringIds.choose_phone_number),
                    activity.getString(StringIds.cancel), activity.getString(StringIds.call),
                    { SimChoiceListener(activity, simIndex, 0)(it) }, { SimChoiceListener(activity, simIndex, 1)(it) }
                )
            }
            return Unit
        }

        @JvmStatic
        fun resetDialpadAnimation(activity: DialpadActivity) {
            // Reset so the next show starts in place instead of off-screen.
            activity.binding.llDialPadBtnView.translationY = 0f
        }

        @JvmStatic
        fun showDialpadAnimated(activity: DialpadActivity) = onVisibilityChanged(activity, true)

        @JvmStatic
        fun hideDialpadAnimated(activity: DialpadActivity) {
            onVisibilityChanged(activity, false)
            resetDialpadAnimation(activity)
        }

        @JvmStatic
        fun finishDialpadAnimation(activity: DialpadActivity) = activity.finish()

        /** The user drags the results: the keypad makes room. */
        @JvmStatic
        fun updateScrollState(activity: DialpadActivity) {
            // Only when visible, so repeated scroll events do not restart the slide.
            if (activity.binding.llDialPadBtnView.isVisible) activity.hideDialPadButtons()
        }

        /**
         * Key feedback while a key is pressed: its tone when the dialpad tone setting is on, a key
         * vibration when the vibration setting is on. [longPress] tells the key also has a long-press
         * action (the digits); the feedback is the same.
         */
        @JvmStatic
        fun handleDialKeyTouch(activity: DialpadActivity, c: Char, view: View, longPress: Boolean, event: MotionEvent) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val prefs = activity.getPreferences()
                    // Tones last at most 150 ms; releasing the key stops them sooner.
                    if (prefs.isDialpadBeeps()) activity.toneGenerator?.startTone(toneOf(c), 150)
                    if (prefs.isDialpadVibration()) ViewHelpers.keyPressFeedback(view)
                }
                // CANCEL too, so a finger dragged off the key does not leave a tone playing.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> activity.toneGenerator?.stopTone()
            }
        }

        /** The CALL_PHONE answer of callByRequestPermission: granted, [number] is called. */
        @JvmStatic
        fun handleResult(number: String, activity: DialpadActivity, simSlot: Int, granted: Boolean) {
            // A denied permission places no call.
            if (granted) activity.placeCall(number, simSlot)
        }

        // The DTMF 0-9 constants are consecutive, so '5' gives TONE_DTMF_0 + 5 = TONE_DTMF_5.
        private fun toneOf(c: Char): Int = when (c) {
            '*' -> ToneGenerator.TONE_DTMF_S
            '#' -> ToneGenerator.TONE_DTMF_P
            else -> ToneGenerator.TONE_DTMF_0 + (c - '0')
        }
    }
}

/** The text typed in a dialpad field. */
fun EditText.getString(): String = text.toString().trim()
