/*
 * Invokes the receiver function once, so a callback can be run as an extension.
 */
package com.MiviLix.helper

fun (() -> Unit).invokeCallbackCoroutine() {
    this.invoke()
}
