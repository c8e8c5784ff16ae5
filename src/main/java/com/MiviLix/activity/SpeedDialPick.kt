package com.MiviLix.activity

import app.dialer.model.Contact

/**
 * SelectContactActivity (opened by SpeedDialListener without an action) hands the picked contact
 * over here before it returns RESULT_OK to SpeedDialActivity's startForResult.
 */
fun SpeedDialActivity.Companion.setSelectedContact(contact: Contact?) {
    // Held in the companion so it outlives the picker until SpeedDialActivity reads it. A null
    // contact leaves none picked.
    SpeedDialActivity.selectedContact = contact
}
