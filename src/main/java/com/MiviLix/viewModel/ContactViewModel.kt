/*
 * Holds the on-screen contact list as LiveData, built as letter header rows each followed by that
 * letter's contacts. loadContacts stores the full list, groups it off the main thread, then calls
 * loadFilteredContacts, which regroups only the contacts matching filterText and publishes them
 * through dataFilteredContacts. Both paths use flattenGroups, which sets the isFirstInGroup and
 * isLastInGroup flags on the same Contact objects, so the filter clears those flags before it
 * regroups.
 */
package com.MiviLix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.MiviLix.extensions.getContactInitial
import com.MiviLix.extensions.stripAccents
import com.MiviLix.extensions.stripSpecialChars
import com.MiviLix.helper.EditVisibilityEvent
import java.text.Collator
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialer.model.Contact
import app.dialer.model.ContactData
import org.greenrobot.eventbus.EventBus

class ContactViewModel(myApplication: Application) : AndroidViewModel(myApplication) {

    /**
     * Only the newest filter run may publish, because each loadFilteredContacts call cancels the
     * previous job first.
     */
    private var filterJob: Job? = null
    internal val _filteredContacts = MutableLiveData<ArrayList<Contact>>()
    val dataFilteredContacts: LiveData<ArrayList<Contact>> = _filteredContacts

    /**
     * Read when the filter job runs, so set it before calling loadFilteredContacts; an empty
     * string matches every name, since contains("") is true.
     */
    var filterText = ""

    private var originalContacts: List<Contact> = emptyList()
    private var _contacts: MutableList<Contact> = mutableListOf()

    /**
     * Sorts the groups by key with a locale collator, sorts each group by name, flags each group's
     * first and last contact, and puts a type 0 header row before each group. Example: groups B
     * and A with one contact each give four rows: A header, A contact, B header, B contact.
     */
    fun flattenGroups(groups: LinkedHashMap<String, ArrayList<Contact>>): ArrayList<Contact> {
        val list = ArrayList<Contact>()
        val collator = Collator.getInstance(Locale.getDefault())
        val comparator = Comparator<Map.Entry<String, ArrayList<Contact>>> { first, second ->
            collator.compare(first.key, second.key)
        }

        val sortedGroups = groups.entries.sortedWith(comparator)

        for ((letter, items) in sortedGroups) {
            val sorted = items.sortedWith(compareBy { it.name })

            if (sorted.isNotEmpty()) {
                sorted.firstOrNull()
                    ?.data
                    ?.isFirstInGroup = true

                sorted.lastOrNull()
                    ?.data
                    ?.isLastInGroup = true
            }

            // Type 0 marks a letter header row
            list.add(Contact(ContactData(letter, 0), ArrayList()))
            list.addAll(sorted)
        }

        return list
    }

    fun loadFilteredContacts() {
        filterJob?.cancel()
        filterJob = viewModelScope.launch(Dispatchers.Default) {
            val result = filterContacts(filterText)
            // LiveData.value may only be set on the main thread, so the result is switched back to
            // Main before it is assigned.
            withContext(Dispatchers.Main) {
                _filteredContacts.value = result
            }
        }
    }

    private fun filterContacts(queryText: String): ArrayList<Contact> {

        // 1) Clear header flags
        for (item in originalContacts) {
            // flattenGroups only sets these flags to true, so without this reset a contact that is
            // no longer at the end of a group would keep a stale flag.
            item.data.isFirstInGroup = false
            item.data.isLastInGroup = false
        }

        val letterGroups = LinkedHashMap<String, ArrayList<Contact>>()

        val qRaw = queryText
        val qNorm = qRaw.stripAccents()

        // 2) Filter
        for (item in originalContacts) {
            val name = item.name
            val normalizedName = name.stripAccents()
            val plainName = name.stripSpecialChars()
            val compactName = name.replace(Regex("\\s+"), "")

            // The raw query is checked against the name ignoring case, and the stripAccents form
            // of the query is checked against the name after stripAccents, after
            // stripSpecialChars, and with all whitespace removed.
            val matched =
                name.contains(qRaw, ignoreCase = true) ||
                        normalizedName.contains(qNorm, ignoreCase = true) ||
                        plainName.contains(qNorm, ignoreCase = true) ||
                        compactName.contains(qNorm, ignoreCase = true) ||
                        name.contains(qRaw)

            if (!matched) continue

            val displayName = item.name
            var headerKey = getContactInitial(displayName)
            // Every contact with an empty initial goes into one shared group keyed Title, which
            // the collator sorts among the letters.
            if (headerKey.isEmpty()) headerKey = "Title"

            letterGroups.getOrPut(headerKey) { ArrayList() }.add(item)
        }

        // 3) Flatten + add headers
        val list = flattenGroups(letterGroups)

        // Type 4 marks the ad row at the top of the list
        val total = list.size
        // Example: one group of two contacts gives three rows (header plus two), which is enough
        // to add the ad row.
        if (total >= 3) {
            val firstType = list.firstOrNull()?.data?.type
            if (firstType != 4) {
                val ad = Contact(ContactData("Ads", 4), ArrayList())
                list.add(0, ad)
            }
        } else {
            val firstType = list.firstOrNull()?.data?.type
            if (firstType == 4) {
                list.removeAt(0)
            }
        }

        return list
    }

    fun loadContacts(arrayListContacts: ArrayList<Contact>) {
        // Set before the coroutine starts, so a filter launched right after this call already
        // works on the new list.
        originalContacts = arrayListContacts

        viewModelScope.launch(Dispatchers.Default) {
            var result: MutableList<Contact> = arrayListContacts

            if (result.isNotEmpty()) {
                val letterGroups = LinkedHashMap<String, ArrayList<Contact>>()

                for (item in result) {
                    var headerKey = getContactInitial(item.name)
                    if (headerKey.isEmpty()) headerKey = "Title"

                    letterGroups.getOrPut(headerKey) { ArrayList() }.add(item)
                }

                result = flattenGroups(letterGroups)
            }

            val finalList = result

            withContext(Dispatchers.Main) {
                // _contacts gets the grouped list, but the filtered LiveData is rebuilt from
                // originalContacts by loadFilteredContacts.
                _contacts = finalList
                loadFilteredContacts()
                EventBus.getDefault().post(EditVisibilityEvent(finalList.isEmpty()))
            }
        }
    }
}
