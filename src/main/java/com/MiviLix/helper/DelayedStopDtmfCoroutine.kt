/*
 * Waits 100 ms, then stops the call's DTMF tone on the main dispatcher.
 */
package com.MiviLix.helper

import android.telecom.Call
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun Call.delayedStopDtmfCoroutine() {
    delay(100)
    withContext(Dispatchers.Main) {
        stopDtmfCoroutine()
    }
}
