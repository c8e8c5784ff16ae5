/*
 * Passes null to the callback; FindContactByNumber uses it when no contact id matches.
 */
package com.MiviLix.helper

import app.dialer.model.Contact

class NotifyNoNumberMatch(private val callback: (Contact?) -> Unit) {
    fun run() {
        callback.invoke(null)
    }
}
