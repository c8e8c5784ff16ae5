/*
 * Long-press handler for a contact row that opens the single-contact action popup, but only
 * outside checkbox mode and when long clicks are enabled.
 */
package com.MiviLix.adapter

import android.view.View
import app.dialer.model.Contact

class ContactLongClickListener(
    private val contact: Contact,
    private val holder: ContactViewHolder2,
    private val contactsAdapter: ContactAdapter
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        if (!contactsAdapter.isCheckBoxVisible && contactsAdapter.isLongClickEnabled) {
            // Clearing first makes the popup act on exactly this contact.
            contactsAdapter.selectedContact.clear()
            contactsAdapter.selectedContact[contact.id] = contact
            ContactAdapter.showContactActionPopup(contactsAdapter, holder.itemView)
        }
        // Returning true in every case consumes the long press, even when nothing was done.
        return true
    }
}
