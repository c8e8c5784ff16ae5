/*
 * Loads every contact and keeps those whose matchesNumber accepts the number. It then reports
 * through the callback whether at least one matched, so an empty contact list yields false.
 */
package com.MiviLix.helper

import app.dialer.model.Contact

class ContainsNumberCheck(
    private val helper: ContactHelper,
    private val number: String,
    private val callback: (Boolean) -> Unit,
) {
    suspend fun run() {
        val list = helper.loadAllContacts()
        val matching = ArrayList<Contact>()
        for (value in list) {
            if (value.matchesNumber(number)) {
                matching.add(value)
            }
        }
        if (matching.isNotEmpty()) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }
}
