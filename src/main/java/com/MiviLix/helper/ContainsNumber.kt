package com.MiviLix.helper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Whether any contact has [number], told to [callback] (ContainsNumberCheck); the contacts are read
 * off the main thread.
 */
suspend fun ContactHelper.containsNumber(number: String, callback: (Boolean) -> Unit) {
    // run executes on an IO thread while the caller suspends.
    withContext(Dispatchers.IO) { ContainsNumberCheck(this@containsNumber, number, callback).run() }
}
