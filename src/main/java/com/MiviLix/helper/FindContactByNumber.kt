/*
 * Resolves a phone number to a single contact. It looks up the contact id, fills a map with that
 * id's name, organization and phone rows, takes the first entry and sets its display name. Every
 * outcome reaches the callback on the main dispatcher, with null when no id or no map entry
 * exists.
 */
package com.MiviLix.helper

import app.dialer.model.Contact
import com.MiviLix.utility.getPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindContactByNumber(
    private val helper: ContactHelper,
    private val phoneNumber: String,
    private val callback: (Contact?) -> Unit
) {
    suspend fun run() {
        val contactId = helper.findContactIdByNumber(phoneNumber)
        if (contactId == null) {
            withContext(Dispatchers.Main) {
                NotifyNoNumberMatch(callback).run()
            }
            return
        }
        val map = helper.loadNameRows(contactId)
        helper.loadOrganizationRows(map, contactId)
        helper.loadPhoneRows(map, contactId)
        val contact = map.values.firstOrNull()
        if (contact != null) {
            // asc is true unless the preference puts surnames first.
            val asc = !helper.context.getPreferences().isStartNameWithSurname()
            contact.displayName = ContactHelper.buildDisplayName(contact, asc)
            withContext(Dispatchers.Main) {
                DeliverContactCallback(callback, contact).run()
            }
        } else {
            withContext(Dispatchers.Main) {
                NotifyNoContactFound(callback).run()
            }
        }
    }
}
