/*
 * Reports a missing contact by invoking the callback with null.
 */
package com.MiviLix.helper

import app.dialer.model.Contact

class NotifyNoContactFound(
    private val callback: (Contact?) -> Unit,
) {
    fun run() {
        callback.invoke(null)
    }
}
