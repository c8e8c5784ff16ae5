/*
 * Builds the favourites list from starred contacts. They are grouped by the initial from
 * getContactInitial, and the groups are ordered with collator-based comparators. Each group with
 * more than one item is sorted with ItemComparator, and then the overall first and last contacts
 * are flagged. An ad placeholder is added or removed at the head depending on the list size. The
 * result is published on the main thread together with an edit-visibility event.
 */
package com.MiviLix.viewModel

import com.MiviLix.utility.ItemComparator
import com.MiviLix.extensions.getContactInitial
import com.MiviLix.helper.EditVisibilityEvent
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialer.model.Contact
import app.dialer.model.ContactData
import org.greenrobot.eventbus.EventBus

suspend fun updateFavContactsSuspend(
    viewModel: FavContactsViewModel,
    contactList: ArrayList<Contact>,
) {
    val collator = Collator.getInstance(Locale.getDefault())
    // Only starred contacts (starred 1) are grouped; all others are left out of the favourites
    // list.
    val phoneContacts = contactList.filter { it.data.starred == 1 }

    val contactMap = HashMap<String, ArrayList<Contact>>()

    for (contact in phoneContacts) {
        var sectionName = getContactInitial(contact.displayName)
        // Contacts that yield no initial are gathered under the "Title" section.
        if (sectionName.isEmpty()) {
            sectionName = "Title"
        }

        // getOrPut creates a section's list the first time its initial appears.
        contactMap.getOrPut(sectionName) { arrayListOf() }.add(contact)
    }

    var finalArray = arrayListOf<Contact>()

    val comparator =
        SortComparator(collator, 2)

    val sortedEntries = contactMap.entries.sortedWith(
        com.MiviLix.helper.SortComparator(comparator, 3)
    )
    sortedEntries.forEach {
        val items = it.value
        // A group with a single item needs no sorting.
        if (items.size > 1) {
            items.sortWith(ItemComparator(16))
        }
        finalArray.addAll(items)
    }

    // Contacts can carry flags from an earlier run, so every flag is cleared before only the
    // list's overall first and last are marked.
    if (finalArray.isNotEmpty()) {
        finalArray.forEach {
            it.data.isFirstInFavGroup = false
            it.data.isLastInFavGroup = false
        }
        finalArray.first().apply { data.isFirstInFavGroup = true }
        finalArray.last().apply { data.isLastInFavGroup = true }
    }

    // Keep an ad placeholder at the top only while the list has at least three items
    if (finalArray.size >= 3) {
        // With 3 starred contacts, an ad item of type 4 is put at index 0, giving 4 items. With 2
        // contacts none is added, and a leading ad item is removed.
        val isAdsItem = finalArray.firstOrNull()?.data?.type == 4
        if (!isAdsItem) {
            val adsContact = Contact(ContactData("Ads", 4), ArrayList())
            finalArray.add(0, adsContact)
        }
    } else {
        val isAdsItem = finalArray.firstOrNull()?.data?.type == 4
        if (isAdsItem) {
            finalArray.removeAt(0)
        }
    }

    // Both the LiveData update and the event post run on the main thread. The event carries true
    // only when there are no favourites.
    withContext(Dispatchers.Main) {
        viewModel.favContacts.value = finalArray
        val isEditVisible = finalArray.isEmpty()
        EventBus.getDefault().post(EditVisibilityEvent(isEditVisible))
    }
}
