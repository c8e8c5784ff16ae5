package com.MiviLix.viewModel

import android.provider.CallLog
import android.provider.ContactsContract
import app.dialer.model.Contact
import app.dialer.model.ContactData
import com.Dorvoto.waitFor
import com.MiviLix.addCall
import com.MiviLix.addContact
import com.MiviLix.helper.CallLogReader
import com.MiviLix.helper.ContactHelper
import com.MiviLix.startApp
import com.MiviLix.stopApp
import com.MiviLix.utility.getPreferences
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import res.R

/** The rules the home lists rest on: the contacts' cache, search and sections, the recents' grouping. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeListRulesTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = stopApp(server)

    /**
     * The id comes from the name's hash, which differs for every name used here.
     */
    private fun contact(name: String) = Contact(ContactData(id = name.hashCode(), displayName = name), arrayListOf())

    @Test
    fun theContactsCacheFollowsTheProviderThroughChangesAndRemovals() {
        val app = startApp(server)
        val ann = app.addContact("Ann", "5550101")
        app.addContact("Bob", "5550102")
        val viewModel = ContactsViewModel(app)
        viewModel.loadContacts()
        // The provider is read first, so the view model is checked only once both contacts are
        // there.
        waitFor { ContactHelper(app).loadContacts().map { it.name } == listOf("Ann", "Bob") }

        // ann is the id addContact returned.
        app.contentResolver.delete(ContactsContract.Contacts.CONTENT_URI, "_id = ?", arrayOf(ann.toString()))
        app.addContact("Cid", "5550103")
        viewModel.loadContacts()
        waitFor { ContactHelper(app).loadContacts().map { it.name } == listOf("Bob", "Cid") }
        // After reloading, the view model must drop the removed contact and show the new one.
        waitFor { viewModel.contactsData().value?.map { it.name } == listOf("Bob", "Cid") }
    }

    @Test
    fun searchMatchesNamesWithoutAccentsOrSpacesUnderTheirInitials() {
        val viewModel = ContactViewModel(startApp(server))
        viewModel.loadContacts(arrayListOf(contact("Zoë Hart"), contact("Mary Ann"), contact("Bob"), contact("+1 555")))
        // Nine rows: the ad row, four headers and four contacts.
        waitFor { viewModel.dataFilteredContacts.value?.size == 9 }
        // The ad row leads a list of three rows or more; headers precede each initial, digits under "#".
        assertEquals(listOf("Ads", "#", "+1 555", "B", "Bob", "M", "Mary Ann", "Z", "Zoë Hart"),
            viewModel.dataFilteredContacts.value!!.map { it.name })

        viewModel.filterText = "zoe"
        viewModel.loadFilteredContacts()
        // "zoe" finds the accented name.
        waitFor { viewModel.dataFilteredContacts.value?.map { it.name } == listOf("Z", "Zoë Hart") }
        viewModel.filterText = "maryann"
        viewModel.loadFilteredContacts()
        // "maryann" finds the name with a space.
        waitFor { viewModel.dataFilteredContacts.value?.map { it.name } == listOf("M", "Mary Ann") }
    }

    @Test
    fun backToBackCallsOfOneNumberAndTypeMergeWhenGroupingIsOn() {
        val app = startApp(server)
        app.addCall("5550102", CallLog.Calls.INCOMING_TYPE, minutesAgo = 1)
        app.addCall("5550102", CallLog.Calls.INCOMING_TYPE, minutesAgo = 2)
        app.addCall("5550102", CallLog.Calls.MISSED_TYPE, minutesAgo = 3)
        app.addCall("5550999", CallLog.Calls.INCOMING_TYPE, minutesAgo = 4)
        app.addCall("5550102", CallLog.Calls.INCOMING_TYPE, minutesAgo = 5)
        val bob = ContactHelper(app).let { app.addContact("Bob", "5550102"); it.loadAllContacts() }
        val reader = CallLogReader(app)

        val grouped = CallLogReader.buildCallLogEntries(reader, bob)
        // Calls at 1 and 2 minutes merge into one row with one extra id; the missed call breaks
        // the run, and the call at 5 minutes stands alone after the other number.
        assertEquals(listOf("Bob" to 1, "Bob" to 0, "5550999" to 0, "Bob" to 0), grouped.map { it.name to it.callIds.size })

        app.getPreferences().setGroupSubCall(false)
        // With grouping off, each of the five calls is its own row.
        assertEquals(5, CallLogReader.buildCallLogEntries(reader, bob).size)
    }

    @Test
    fun recentsAreGroupedByDay() {
        val app = startApp(server)
        app.addCall("5550101", CallLog.Calls.MISSED_TYPE, minutesAgo = 1)
        app.addCall("5550102", CallLog.Calls.OUTGOING_TYPE, minutesAgo = 2)
        // 60 * 24 minutes back is one day, so this call falls under yesterday.
        app.addCall("5550103", CallLog.Calls.MISSED_TYPE, minutesAgo = 60 * 24)
        val viewModel = RecentCallsViewModel(app)
        viewModel.updateContacts(arrayListOf())
        viewModel.refreshCalls()
        waitFor { viewModel.dataRecentCallList.value?.size == 3 }

        viewModel.loadRecentCalls(0)
        // Six rows: the type 4 row, today's header and its two calls, then yesterday's header and
        // its one call.
        waitFor { viewModel.dataRecentGroup.value?.size == 6 }
        val rows = viewModel.dataRecentGroup.value!!
        assertEquals(listOf(4, 0, 2, 2, 0, 2), rows.map { it.viewType })
        assertEquals(listOf(app.getString(R.string.today), app.getString(R.string.yesterday)), rows.filter { it.viewType == 0 }.map { it.name })
        // The flags mark each call's place within its day; yesterday's lone call is both first and
        // last.
        assertEquals(listOf(true to false, false to true, true to true), rows.filter { it.viewType == 2 }.map { it.isFirstInGroup to it.isLastInGroup })
    }
}
