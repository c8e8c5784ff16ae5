/*
 * Acts as a callback whose kind picks the behavior. Kinds 0 and 1 take a set of PhoneNumber and
 * call the primary number on the given route, and kind 1 first saves the set as the contact's
 * defaults. Any other kind takes a Boolean and, when true, disables the speaker button and asks
 * the in-call service to switch to the route. The casts expect a DialpadActivity for kinds 0 and 1
 * and a CallActivity otherwise; any other context throws ClassCastException.
 */
package com.MiviLix.extensions

import com.MiviLix.activity.BaseActivity
import com.MiviLix.activity.CallActivity
import com.MiviLix.activity.DialpadActivity
import com.MiviLix.helper.LogHelper
import app.dialer.model.PhoneNumber
import java.util.LinkedHashSet

class SimChoiceListener(private val context: BaseActivity, private val route: Int, private val kind: Int) : (Any?) -> Any?
{
    override fun invoke(p1: Any?): Any? = when (this.kind)
    {
        0 ->
        {
            val numbers = p1 as LinkedHashSet<PhoneNumber>
            val activity = this.context as DialpadActivity
            // The !! throws if no number in the set is marked primary. The route is passed on as
            // the 1-based mode.
            activity.callRecipientWithMode(numbers.firstOrNull { it.isPrimary }!!.normalizedNumber, route)
        }

        1 ->
        {
            val displayText = p1 as LinkedHashSet<PhoneNumber>
            val activity = this.context as DialpadActivity
            activity.setDefaultContactNumber(displayText)
            activity.callRecipientWithMode(displayText.firstOrNull { it.isPrimary }!!.normalizedNumber, route)
        }

        else ->
        {
            val aBoolean = p1 as Boolean
            val activity = this.context as CallActivity
            if (aBoolean)
            {
                activity.binding.btnSpeaker.isEnabled = false
                // If no in-call service is set, the route change is skipped, but the speaker
                // button stays disabled.
                LogHelper.inCallService?.setAudioRoute(this.route)
            }
            Unit
        }
    }
}
