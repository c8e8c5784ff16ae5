/*
 * Shows a transparent, dialog-style screen about a finished call, built from a CallInfo passed in
 * the launching intent under "call_info_model". onCreate registers a receiver for the
 * remove-dialog action, reads the extra, styles and loads a native ad, stores the CallInfo, fills
 * the views in updateUi and adds the back callback. Every action method reads callInfo with !!, so
 * they depend on onCreate having stored it before updateUi attaches the click listeners. The
 * screen finishes itself on the cancel button, when the user leaves it, and after starting the
 * add-to-contact flow.
 */
package com.MiviLix.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.CallerDialogBinding
import app.dialer.model.CallInfo
import app.dialer.res.ColorRes
import app.dialer.res.DimenRes
import app.dialer.res.DrawableRes
import app.dialer.res.FontResources
import app.dialer.res.StringIds
import com.Dorvoto.Constant.NativeTheme
import com.Dorvoto.Dorvoto
import com.MiviLix.extensions.callRecipient
import com.MiviLix.extensions.formatDuration
import com.MiviLix.utility.EventLogger
import com.MiviLix.utility.VersionUtils
import com.MiviLix.utility.blockNumber
import com.MiviLix.utility.loadContactAvatar
import com.MiviLix.utility.openWhatsAppChat
import com.MiviLix.utility.sendSms
import com.MiviLix.utility.startActivitySafely
import dialogs.BlockNumberDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class CallDialogActivity : AppCompatActivity() {
    lateinit var binding: CallerDialogBinding
    /**
     * Set once in onCreate, before updateUi runs; it stays null only when onCreate has already
     * called finish.
     */
    private var callInfo: CallInfo? = null
    private val broadcastReceiver = CallDialogCloseReceiver(this)
    private val backPressedCallback = CallDialogBackCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        binding = CallerDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventLogger.logEvent(this@CallDialogActivity, "callDial_onCreate")
        // The receiver is registered before the CallInfo check, so onDestroy always has a matching
        // registration to undo, even on the early finish path.
        val intentFilter = IntentFilter("com.MiviLix.ACTION_REMOVE_CALL_DIALOG")
        if (VersionUtils.isAndroid13OrLater()) {
            // From Tiramisu on, registerReceiver needs an explicit export flag; this one is not
            // exported, as LogHelper sends the action within the app.
            registerReceiver(broadcastReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(broadcastReceiver, intentFilter)

        }
        // On older versions the untyped lookup is cast with as?, so a missing extra or one of
        // another type both give null and end the screen below.
        val info = if (VersionUtils.isAndroid13OrLater()) intent.getSerializableExtra("call_info_model", CallInfo::class.java)
        else intent.getSerializableExtra("call_info_model") as? CallInfo

        if (info == null) {
            finish()
            return
        }

        val nativeTheme = NativeTheme(
            bgColor = ColorRes.transparent,
            headlineTxtColor = ColorRes.headline_light,
            bodyTxtColor = ColorRes.body_light,
            cta_bgColor = ColorRes.ctaBGColor,
            cta_txtColor = ColorRes.cta_txt,
            cta_strokeColor = ColorRes.cta_stroke,
            adAttributionBgColor = ColorRes.adAttribution_bg,
            adAttributionTxtColor = ColorRes.adAttribution_txt,
            ratingBarColor = ColorRes.ratingbar,
            headline_txtSize = DimenRes.headline_txt_size,
            body_txtSize = DimenRes.body_txt_size,
            cta_txtSizeMax = DimenRes.cta_txt_size_max,
            cta_txtSizeMin = DimenRes.cta_txt_size_min,
            cta_radius = DimenRes.cta_radius,
            cta_stroke = DimenRes.cta_stroke,
            adAttribution_txtSize = DimenRes.adAttribution_txt_size,
            headline_font = FontResources.roboto_500,
            body_font = FontResources.roboto_400,
            cta_font = FontResources.roboto_600,
            adAttribution_font = FontResources.roboto_500
        )

        // onCreate already runs on the main thread, so runOnUiThread runs this block at once
        // rather than posting it.
        runOnUiThread {
            binding.nativeAds.updateUiWithTheme(
                NativeTemplateStyle.TEMPLATE_NORMAL,
                nativeTheme
            )
        }
        Dorvoto.showNative(this, binding.nativeContainer, nativeTheme, CallDialogAdCallback(this))
        // Stored before updateUi, which dereferences callInfo with !! throughout.
        callInfo = info
        runOnUiThread { updateUi() }
        // Tied to this activity as lifecycle owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Called when the user moves the task to the background, for example by pressing Home, so the
     * dialog does not stay behind.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        finish()
    }

    private fun updateUi() {
        binding.apply {
            tvCallerName.text = if (callInfo!!.name.isNotEmpty()) callInfo!!.name else getString(StringIds.unknown_caller)
            // A number that differs from the name counts as a saved contact: name "Home", number
            // "555" shows "Home" and the message button. When the name equals the number or the
            // number is empty, the unknown-caller label and add-to-contact are shown instead.
            if (callInfo!!.number.isNotEmpty() && callInfo!!.number != callInfo!!.name) {
                tvCallerName.text = callInfo!!.name
                llAddToContact.hideView()
                llMsg.showView()
            } else {
                tvCallerName.text = getString(StringIds.unknown_caller)
                llAddToContact.showView()
                llMsg.hideView()
            }

            tvPhoneNo.text = callInfo!!.number
            // A connectTime of 0 means the call never connected, so no duration is shown; a call
            // connected 95000 ms ago gives 95 seconds for formatDuration.
            val duration = if (callInfo!!.connectTime == 0L) "" else {
                val seconds = ((System.currentTimeMillis() - callInfo!!.connectTime) / 1000).toInt()
                " • ${formatDuration(seconds)}"
            }
            // Shows the current clock time in 12-hour form with an AM/PM marker, not the call's
            // start time; without a duration the text ends in a trailing space.
            tvTime.text = SimpleDateFormat("hh:mm a").format(Date()) + " " + duration

            // The reason "else" is shown as a blank status; any other reason is shown as it is.
            tvCallStatus.text = if (callInfo!!.disconnectReason == "else") "" else callInfo!!.disconnectReason
            this@CallDialogActivity.loadContactAvatar(callInfo!!.thumb, ivCaller, callInfo!!.name, 200)
            llPersonalize.hideView()

            ivCancel.setOnClickListener { finish() }
            llCall.setOnClickListener { callNumber() }
            llWhatsapp.setOnClickListener { openWhatsApp() }
            llAddToContact.setOnClickListener { addToContact() }
            llMsg.setOnClickListener { sendSms() }
            llBlock.setOnClickListener { showBlockDialog() }
        }
    }

    /**
     * These three run only from the buttons wired in updateUi, after callInfo has been set.
     */
    fun callNumber() = callRecipient(callInfo!!.number)
    fun openWhatsApp() = openWhatsAppChat(callInfo!!.number)
    fun sendSms() = sendSms(callInfo!!.number)

    private fun blockNumber() {
        // The number is read on the main thread before launching, so the IO work never touches
        // callInfo; the new scope is not tied to the activity, so blocking continues after finish.
        val number = callInfo!!.number
        CoroutineScope(Dispatchers.IO).launch {
            blockNumber(number)
        }
    }

    fun showBlockDialog() {
        BlockNumberDialog(
            this,
            iconRes = DrawableRes.ic_block,
            title = getString(StringIds.title_block_contact),
            message = getString(StringIds.block_confirmation),
            number = "\"${callInfo!!.number}\"",
            positiveText = getString(StringIds.block),
            callback = { blockNumber() }
        )
    }

    /**
     * Hands the number to SelectContactActivity with a custom action, then closes this dialog so
     * it is not left under the contact picker.
     */
    fun addToContact() {
        val intent = Intent(this, SelectContactActivity::class.java)
        intent.action = "add_to_a_contact_from_my_app"
        intent.putExtra("phone_number_dialpad_value", callInfo!!.number)
        startActivitySafely(intent)
        finish()
    }

    private fun View.showView() = com.MiviLix.extensions.ViewHelpers.show(this)
    private fun View.hideView() = com.MiviLix.extensions.ViewHelpers.hide(this)

    companion object {
        const val INITIAL_VALUE = 0
    }
}
