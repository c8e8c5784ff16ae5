/*
 * For any nonzero callingCode it calls the primary number from a PhoneNumber set, and for 0 it
 * passes the non-null argument to sendSms.
 */
package com.MiviLix.adapter

import app.dialer.model.PhoneNumber

class ContactSetHandler(
    val adapter: ContactAdapter,
    val callingCode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (this.callingCode != 0) {
            val phoneNumbers = value as LinkedHashSet<PhoneNumber>
            val phoneNumberObj = phoneNumbers.firstOrNull { pn -> pn.isPrimary }
            adapter.callNumber(phoneNumberObj!!.value)
            return Unit
        } else {
            return adapter.sendSms(value!!)
        }
    }
}
