/*
 * Passes a found contact to a callback that also accepts null.
 */
package com.MiviLix.helper

import app.dialer.model.Contact

class DeliverContactCallback(
    private val callback: (Contact?) -> Unit,
    private val contact: Contact
) {
    fun run() {
        callback.invoke(contact)
    }
}
