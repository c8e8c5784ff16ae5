/*
 * Clears the starred flag on the given contacts through setStarred.
 */
package com.MiviLix.helper

import app.dialer.model.Contact

fun ContactHelper.contactsUpdateCoroutine(contacts: ArrayList<Contact>) {
    setStarred(contacts, false)
}
