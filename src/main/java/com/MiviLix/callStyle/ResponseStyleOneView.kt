/*
 * Inflates the first incoming-call response layout, binds its accept, decline and message views,
 * and wires their clicks to call actions. The init block looks up each required child in turn and
 * fails with the resource name of the first one missing, so an instance exists only for a complete
 * layout. The accept area answers as audio only, the decline area ends the call, and the message
 * row hands a disconnected-state request to the activity. Each static helper gives key-press
 * feedback on the root view before acting on the activity's current call id.
 */
package com.MiviLix.callStyle

import android.telecom.Call
import android.telecom.VideoProfile
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.MiviLix.utility.UiHelpers
import app.binding.AcceptDeclineBinding
import com.MiviLix.activity.CallActivity
import com.MiviLix.activity.CallActivityCallback as CallDialogListener
import com.MiviLix.helper.LogHelper as CallManager
import com.MiviLix.extensions.ViewHelpers
import app.dialer.res.LayoutIds
import app.dialer.res.ViewIds

/**
 * activity supplies the layout inflater; callActivity is the target of every click action.
 */
class ResponseStyleOneView(activity: CallActivity, callActivity: CallActivity) {

    val view: View

    init {
        // Inflated with no parent, so the root's layout attributes are ignored until the caller
        // attaches view.
        val rootView = activity.layoutInflater.inflate(LayoutIds.response_style_1, null, false)
        // Holds the id being looked up so a missing view can be named in the error
        var id = ViewIds.ic_accept
        // Each lookup runs only if the previous one succeeded; the first null falls through to
        // null with id still naming that view.
        val binding: AcceptDeclineBinding? = run {
            val acceptIcon = UiHelpers.findChildViewById(id, rootView) as AppCompatImageView?
            if (acceptIcon != null) {
                id = ViewIds.ic_decline
                val declineIcon = UiHelpers.findChildViewById(id, rootView) as AppCompatImageView?
                if (declineIcon != null) {
                    id = ViewIds.llMsg
                    val msgLayout = UiHelpers.findChildViewById(id, rootView) as LinearLayoutCompat?
                    if (msgLayout != null) {
                        id = ViewIds.ly_accept
                        val lyAccept = UiHelpers.findChildViewById(id, rootView) as ConstraintLayout?
                        if (lyAccept != null) {
                            id = ViewIds.ly_decline
                            val lyDecline = UiHelpers.findChildViewById(id, rootView) as ConstraintLayout?
                            if (lyDecline != null) {
                                return@run AcceptDeclineBinding(
                                    rootView as ConstraintLayout,
                                    acceptIcon,
                                    declineIcon,
                                    msgLayout,
                                    lyAccept,
                                    lyDecline
                                )
                            }
                        }
                    }
                }
            }
            null
        }
        if (binding == null) {
            // Example: if llMsg is absent, id was set to ViewIds.llMsg just before that lookup, so
            // the message names that resource.
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        }
        // Listeners are set before view is assigned; the click lambdas read style.view only later,
        // when a click happens.
        binding.mapListeners(callActivity)
        view = binding.root
    }

    private fun AcceptDeclineBinding.mapListeners(callActivity: CallActivity) {
        lyAccept.setOnClickListener {
            acceptCall(this@ResponseStyleOneView, callActivity)
        }
        lyDecline.setOnClickListener {
            hangUp(this@ResponseStyleOneView, callActivity)
        }
        llMsg.setOnClickListener {
            decline(this@ResponseStyleOneView, callActivity)
        }
    }

    companion object {
        @JvmStatic
        fun acceptCall(style: ResponseStyleOneView, callActivity: CallActivity) {
            ViewHelpers.keyPressFeedback(style.view)
            // The safe call does nothing when no call matches the current id.
            CallManager.getCall(callActivity.currentCallId)?.answer(VideoProfile.STATE_AUDIO_ONLY)
        }

        @JvmStatic
        fun decline(style: ResponseStyleOneView, callActivity: CallActivity) {
            ViewHelpers.keyPressFeedback(style.view)
            callActivity.performCallAction(arrayOf(Call.STATE_DISCONNECTED), CallDialogListener(callActivity, 1))
        }

        @JvmStatic
        fun hangUp(style: ResponseStyleOneView, callActivity: CallActivity) {
            ViewHelpers.keyPressFeedback(style.view)
            // The end state is recorded on the activity before the disconnect is requested.
            callActivity.updateUserEndCallState()
            CallManager.disconnectCall(callActivity.currentCallId)
        }
    }
}
