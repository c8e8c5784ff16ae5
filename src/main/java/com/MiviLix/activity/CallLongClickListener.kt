package com.MiviLix.activity

import android.view.View

/** Long press on the in-call keypad's 0 key (kind 0, the only one): sends '+'. */
class CallLongClickListener(private val activity: CallActivity, private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        activity.sendDtmfDigit('+')
        // Returning true consumes the press, so no click also fires.
        return true
    }
}
