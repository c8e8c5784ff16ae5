/*
 * Forwards a dialpad click to one DialpadActivity action chosen by the type code; type 0 passes
 * the clicked key view on and needs it to be non-null.
 */
package com.MiviLix.activity

import android.view.View

class DialpadClickListener(
    val dialpad: DialpadActivity,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> dialpad.onDialpadKeyClick(v!!)
            1 -> dialpad.switchToAudio()
            2 -> dialpad.endCall()
            3 -> dialpad.toggleSpeaker()
            else -> dialpad.addContact()
        }
    }
}
