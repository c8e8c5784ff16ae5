/*
 * Stops the DTMF tone now playing on the receiver call.
 */
package com.MiviLix.helper

import android.telecom.Call

fun Call.stopDtmfCoroutine() {
    this.stopDtmfTone()
}
