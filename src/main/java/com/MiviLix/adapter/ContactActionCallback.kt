/*
 * A one-argument callback whose behaviour is fixed by the constructor used. The activity
 * constructor sets callingCode to 0 and keeps the activity, while the name constructor sets it to
 * 1 and keeps the name. invoke casts categoryColor and its argument to match.
 */
package com.MiviLix.adapter

import android.app.Activity
import android.telecom.PhoneAccountHandle
import com.MiviLix.extensions.setDefaultContactNumber
import app.dialer.model.PhoneNumber

class ContactActionCallback : (Any?) -> Unit {
    val callingCode: Int
    val categoryColor: Any
    val adapter: ContactAdapter

    constructor(activity: Activity, adapter: ContactAdapter) {
        callingCode = 0
        categoryColor = activity
        this.adapter = adapter
    }

    constructor(adapter: ContactAdapter, name: String) {
        callingCode = 1
        this.adapter = adapter
        categoryColor = name
    }

    override fun invoke(value: Any?) {
        if (this.callingCode != 0) {
            val handle = value as PhoneAccountHandle
            return adapter.callWithAccount(categoryColor as String, handle)
        } else {
            // The set must hold a primary number, or the !! below throws.
            val phoneNumbers = value as LinkedHashSet<PhoneNumber>
            (categoryColor as Activity).setDefaultContactNumber(phoneNumbers)

            val phoneNumberObj = phoneNumbers.firstOrNull { pn -> pn.isPrimary }
            adapter.callNumber(phoneNumberObj!!.value)
            return Unit
        }
    }
}
