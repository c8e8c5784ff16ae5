package com.MiviLix.activity

import androidx.lifecycle.Observer

/**
 * The call screen's observers of CallStateHolder: kind 3 a call's state (the held-call banner),
 * 4 the audio state (route button and picker), 6 a conference's participants (its list).
 */
class CallEventHandler(private val activity: CallActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // This handler's kind is not CallActivityCallback's: 4 is passed on as 6, any kind but 3
        // as 4.
        when (kind) {
            3 -> CallActivityCallback(activity, 3)(value)
            4 -> CallActivityCallback(activity, 6)(value)
            else -> CallActivityCallback(activity, 4)(value)
        }
    }
}
