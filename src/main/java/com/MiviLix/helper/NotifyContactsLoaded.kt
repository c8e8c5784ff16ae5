/*
 * Invokes the callback once on the caller's dispatcher, never suspending itself.
 */
package com.MiviLix.helper

suspend fun notifyContactsLoaded(
    callback: () -> Unit
) {
    callback.invoke()
}
