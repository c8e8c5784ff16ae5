/*
 * Builds the dial pad list and posts it to readDialPadList: first the recent calls whose numbers
 * match no saved contact, then every contact sorted by name. Numbers are compared by their last
 * nine digits, so differently formatted forms of one number count as the same. Each contact item
 * carries, in filterStr, a string joining its numbers, name variants and the name's keypad digits.
 */
package com.MiviLix.viewModel

import android.telephony.PhoneNumberUtils
import com.MiviLix.extensions.getLastNineDigits
import com.MiviLix.extensions.normalizePhoneNumber
import com.MiviLix.extensions.stripAccents
import com.MiviLix.extensions.stripSpecialChars
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import app.dialer.model.Contact
import app.dialer.model.DialPadItem

// Separates the parts of a contact's search string
private const val FILTER_SEPARATOR = "\u25cc\u0301"

suspend fun CoroutineScope.runBuildContactList(viewModel: DialPadViewModel) {
    val callLog = viewModel.recentCallHelper.getRecentNumbers()
    val seenNumbers = HashSet<String>()
    // HashSet.add returns false for a repeat, so only the first call log entry per last-nine-digit
    // key is kept, in call log order.
    val listCall: MutableList<DialPadItem> = callLog
        .filter { call -> seenNumbers.add(getLastNineDigits(call.number)) }
        .mapTo(mutableListOf()) { it }
    val contacts = viewModel.contactsHelper.loadAllContacts()

    val combinedList = arrayListOf<DialPadItem?>()
    // Last nine digits of every normalized contact number, used below to drop calls from saved
    // contacts.
    val contactNumberCache = contacts.flatMap { it.phoneNumbers }
        .mapTo(ArrayList(contacts.size)) { getLastNineDigits(it.value.normalizePhoneNumber()) }
        .toSet()

    listCall
        .asSequence()
        .filter { call -> getLastNineDigits(call.number) !in contactNumberCache }
        .toCollection(combinedList)

    // Contacts are appended after the calls, so calls always come first in the posted list.
    combinedList.addAll(createAndSortContactList(contacts))
    viewModel.readDialPadList.postValue(combinedList)
}

private fun createAndSortContactList(contacts: ArrayList<Contact>): List<DialPadItem> {
    // Use a Set to avoid duplicate contacts based on their filter string
    val uniqueContacts = HashSet<Pair<String, DialPadItem>>()
    // Locale-aware collation sorts names by the device language's rules rather than by raw
    // character codes.
    val collator = Collator.getInstance(Locale.getDefault())

    for (contact in contacts) {
        val nick = contact.name
        val phoneCall = contact.phoneNumbers.joinToString(", ") { it.value }
        val phoneFilter = nick.filter {  it.isLetterOrDigit() }.stripAccents()
        // The name's letters and digits without accents become keypad digits, e.g. "Ann" gives
        // "266".
        val phoneNumber =  PhoneNumberUtils.convertKeypadLettersToDigits(phoneFilter)
        val normalizedJoin = contact.phoneNumbers.joinToString(FILTER_SEPARATOR) { it.normalizedNumber }
        val formattedJoin = contact.phoneNumbers.joinToString(FILTER_SEPARATOR) { it.value }
        val nJoin = nick.replace("\\s+".toRegex(), "")
        val fJoin = nick.stripSpecialChars()
        val allInfo = "$normalizedJoin${FILTER_SEPARATOR}$formattedJoin${FILTER_SEPARATOR}$phoneNumber${FILTER_SEPARATOR}$nick${FILTER_SEPARATOR}${nick.stripAccents()}${FILTER_SEPARATOR}${nJoin}${FILTER_SEPARATOR}$fJoin"
        val photo = contact.photoUri
        val contactId = contact.contactId
        val isFavorite = 0
        val dialPadItem = DialPadItem(
            name = nick, photoUri = photo, number = phoneCall, viewType = 1,
            timestamp = isFavorite, filterStr = allInfo, contactId = contactId
        )

        // Pair equality means a contact is skipped only when an equal search string and an equal
        // item are both already present.
        uniqueContacts.add(Pair(allInfo, dialPadItem))
    }

    // Create a comparator for sorting
    val nameComparator = Comparator<String> { first, second -> collator.compare(first, second) }
    // Convert the set back to a list
    val contactList = uniqueContacts
        .asSequence()
        .mapTo(mutableListOf()) { it.second }
        // Sort the final list
        .sortedWith(compareBy(nameComparator) { it.name })

    return contactList
}
