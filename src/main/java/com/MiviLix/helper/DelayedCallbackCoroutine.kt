/*
 * Invokes the callback immediately in the calling coroutine, with no suspension or dispatcher
 * switch.
 */
package com.MiviLix.helper

suspend fun DelayedCallbackCoroutine(callback: () -> Unit) {
    callback.invoke()
}
