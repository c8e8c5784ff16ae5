/*
 * Holds the dialpad screen's state in LiveData: a full list of items, a filtered list, one contact
 * and the last called number, plus the typed filter text. Each of fetchContacts, applyFilter and
 * loadContact cancels its previous job and launches a helper coroutine on Dispatchers.Default in
 * viewModelScope, passing this view model in. filterDialPadList is the step that turns the full
 * list and a text into a sectioned list with headers and first/last flags. It is synchronized so
 * that calls running at the same time cannot interleave their flag updates.
 */
package com.MiviLix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.MiviLix.helper.CallLogReader
import com.MiviLix.helper.ContactHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.dialer.model.Contact
import app.dialer.model.DialPadItem
import app.dialer.res.StringIds

class DialPadViewModel(val myApplication: Application) : AndroidViewModel(myApplication) {

    /**
     * Each job field holds only the latest launch of its kind, so starting a new fetch, filter or
     * contact load stops the one before it.
     */
    private var fetchDataJob: Job? = null
    private var filterJob: Job? = null
    private var contactJob: Job? = null
    var isScreenFrom = 0
    var simIndex = 0

    private var _dialPadList = MutableLiveData<List<DialPadItem>>()
    val dataDialPadList: LiveData<List<DialPadItem>> = _dialPadList
    private val _filterDialPadList = MutableLiveData<List<DialPadItem>>()
    val dataFilterDialPadList: LiveData<List<DialPadItem>> = _filterDialPadList
    private val _contact = MutableLiveData<Contact>()
    val dataContact: LiveData<Contact> = _contact

    var filterText = ""

    val contactsHelper = ContactHelper(myApplication)
    val recentCallHelper = CallLogReader(myApplication)

    // The members the dialpad screen and the list coroutines use.
    @Suppress("UNCHECKED_CAST")
    val readDialPadList get() = _dialPadList as MutableLiveData<List<DialPadItem?>>
    var isContactLoaded = false
    val lastCallHelper = LastCallNumberCoroutine(this)
    /** The number last called, offered when the call button is pressed with nothing typed. */
    val lastCall = MutableLiveData<String?>()

    fun readFilterText() = filterText

    fun getFilterContacts() = _filterDialPadList

    fun readContact() = _contact

    fun setInput(text: String) {
        filterText = text
    }

    /**
     * search and applyFilter behave the same.
     */
    fun search() = applyFilter()

    fun loadLastCall() {
        viewModelScope.launch { runLoadInputText(this@DialPadViewModel) }
    }

    fun fetchContacts() {
        fetchDataJob?.cancel()
        fetchDataJob = viewModelScope.launch(Dispatchers.Default) {
            runBuildContactList(this@DialPadViewModel)
        }
    }


    fun applyFilter() {
        filterJob?.cancel()
        filterJob = viewModelScope.launch(Dispatchers.Default) {
            ContactLoadCoroutine(this@DialPadViewModel)()
        }
    }

    fun loadContact(contactId: Int) {
        contactJob?.cancel()
        contactJob = viewModelScope.launch(Dispatchers.Default) {
            ContactByIdCoroutine(this@DialPadViewModel, contactId)()
        }
    }

    @Synchronized
    fun filterDialPadList(text: String): List<DialPadItem> {
        // Works on a snapshot of the current full list, and treats a null value the same as an
        // empty one.
        val dialPads = _dialPadList.value?.toList() ?: emptyList()
        if (dialPads.isEmpty()) {
            return emptyList()
        }

        // The match ignores case, and an empty text matches every item.
        val filterList = dialPads.filter { it.filterStr.contains(text, true) }
        val filteredDialPads = filterList.groupBy {
            it.viewType
        }
        // Items with viewType 2 make up the recent section and items with viewType 1 the contact
        // section. Other view types pass the filter but are not shown.
        val recentList = filteredDialPads[2] ?: listOf()
        val contactList = filteredDialPads[1] ?: listOf()

        // The items are shared with the full list and keep their flags between calls, so flags set
        // by an earlier filter are cleared first.
        filterList.forEach {
            it.isFirstRecent = false
            it.isLastRecent = false
            it.isFirstContact = false
            it.isLastContact = false
        }

        val listItems = ArrayList<DialPadItem>()

        // For example, 2 matching recents and 3 matching contacts give 7 items: a header, 2
        // recents, a header and 3 contacts. If a section has one item, that item is flagged both
        // first and last.
        if (recentList.isNotEmpty()) {
            val recentHeader = myApplication.getString(StringIds.recent_calls)
            listItems.add(DialPadItem(recentHeader))
            listItems.addAll(recentList)
            recentList.first().isFirstRecent = true
            recentList.last().isLastRecent = true
        }

        if (contactList.isNotEmpty()) {
            val contactHeader = myApplication.getString(StringIds.all_contacts)
            listItems.add(DialPadItem(contactHeader))
            listItems.addAll(contactList)
            contactList.first().isFirstContact = true
            contactList.last().isLastContact = true
        }

        // When nothing matches, a single fallback item is returned so the list is never empty.
        if (listItems.isEmpty()) {
            listItems.add(DialPadItem("Other", "", "", 3, 0, "", -1))
        }
        return listItems
    }
}
