/*
 * Refreshes the call status text once a second with the time since the call connected, until the
 * given scope is cancelled.
 */
package com.MiviLix.activity

import android.telecom.Call
import com.MiviLix.extensions.formatDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CallActivity.startCallTimer(scope: CoroutineScope, call: Call?) {
    while (scope.isActive) {

        // A null call or a connect time of 0 shows 0 seconds; for example, a call connected 65,500
        // ms ago shows 65.
        val elapsedSeconds = call?.let { it.details.connectTimeMillis }
            ?.takeIf { it != 0L }
            ?.let {
                ((System.currentTimeMillis() - it) / 1000).toInt()
            } ?: 0

        binding.txtStatus.text = formatDuration(elapsedSeconds)

        delay(1000)
    }
}
