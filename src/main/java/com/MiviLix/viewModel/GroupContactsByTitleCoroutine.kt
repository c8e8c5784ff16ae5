/*
 * Turns the view model's filtered contacts into a sectioned list: contacts are bucketed by
 * initial, buckets are sorted with a locale collator, and each gets a type 0 header Contact
 * followed by its contacts ordered by lowercase name. A type 3 item titled "other" is always put
 * at index 0, even when no contacts remain, and the list is posted from the main dispatcher.
 */
package com.MiviLix.viewModel

import com.MiviLix.extensions.getContactInitial
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialer.model.Contact
import app.dialer.model.ContactData

suspend fun CoroutineScope.runGroupContactsByTitle(viewModel: ContactsViewModel2) {
    var filterContacts = viewModel.filterContacts(viewModel.contacts)
    if (filterContacts.isNotEmpty()) {
        val contactsByTitle = mutableMapOf<String, MutableList<Contact>>()
        for (contact in filterContacts) {
            // Contacts with no initial fall under the literal key "Title".
            val title = getContactInitial(contact.name).ifEmpty { "Title" }
            contactsByTitle.getOrPut(title) { mutableListOf() }.add(contact)
        }

        filterContacts = ArrayList()
        val collator = Collator.getInstance(Locale.getDefault())
        // Sort keys with a custom comparator
        val titleComparator = Comparator<String> { first, second -> collator.compare(first, second) }
        val sortedKeys = contactsByTitle.entries
            .sortedWith(compareBy(titleComparator) { it.key })

        for ((title, groupedContacts) in sortedKeys) {
            // Add a contact with Title info
            val titleContact = Contact(
                data = ContactData(title = title, type = 0),
                phoneNumbers = arrayListOf()
            )
            // Sort the contacts of this title
            val sortedContacts = groupedContacts.sortedWith(compareBy { it.name.lowercase() })
            // Find and update the first and last items in the list
            val firstContact = sortedContacts.firstOrNull()
            // A group of one contact gets both the first and the last flag on that contact.
            firstContact?.data?.isFirstInGroup = true

            val lastContact = sortedContacts.lastOrNull()
            lastContact?.data?.isLastInGroup = true

            filterContacts.add(titleContact)
            filterContacts.addAll(sortedContacts)
        }
    }

    val otherContact = Contact(
        data = ContactData(title = "other", type = 3),
        phoneNumbers = arrayListOf()
    )
    // Add the "OTHER" contact at the beginning
    filterContacts.add(0, otherContact)

    // Posting runs on the main dispatcher.
    withContext(Dispatchers.Main){
        runPostGroupedContacts(viewModel, filterContacts)
    }
}
