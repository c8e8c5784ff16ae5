/*
 * Routes one value to a fragment action chosen by type: 0 passes a contact list to updateContacts,
 * and any other type opens the detail screen for one contact.
 */
package com.MiviLix.fragment

import android.content.Intent
import app.dialer.model.Contact
import com.MiviLix.activity.ContactDetailActivity

class FragmentCallback(private val fragment: ContactListFragment, private val type: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> fragment.updateContacts(value as ArrayList<Contact>)
            else -> {
                val contact = value as Contact
                // Only the contact's id is passed to the detail screen, under the contact_id key.
                fragment.startActivity(Intent(fragment.requireContext(), ContactDetailActivity::class.java).putExtra("contact_id", contact.contactId))
            }
        }
    }
}
