package com.MiviLix.helper

import app.dialer.model.Contact
import com.MiviLix.extensions.getLastNineDigits
import com.MiviLix.extensions.normalizePhoneNumber

/**
 * Whether one of the contact's numbers is [number] (ContainsNumberCheck, the screening of unknown
 * callers): compared without separators by their last nine digits, the app's number key.
 */
fun Contact.matchesNumber(number: String): Boolean {
    // Numbers that differ only before their last nine digits match, e.g. 15550100199 and
    // 5550100199.
    val key = getLastNineDigits(number.normalizePhoneNumber())
    return phoneNumbers.any { getLastNineDigits(it.value.normalizePhoneNumber()) == key }
}
