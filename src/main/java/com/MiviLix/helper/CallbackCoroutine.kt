/*
 * Invokes the callback at once on whatever dispatcher the caller is on.
 */
package com.MiviLix.helper

suspend fun CallbackCoroutine(callback: () -> Unit) {
    callback.invoke()
}
