package com.MiviLix.fragment

import android.provider.ContactsContract
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Dorvoto.waitFor
import com.MiviLix.activity.ContactDetailActivity
import com.MiviLix.activity.MainActivity
import com.MiviLix.addContact
import com.MiviLix.addSim
import com.MiviLix.rowTexts
import com.MiviLix.startApp
import com.MiviLix.stopApp
import com.MiviLix.launch
import com.MiviLix.utility.getPreferences
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import res.R

/** The contacts and favourites tabs, from contacts the test puts in the provider. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeContactsTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = stopApp(server)

    /**
     * Page 2 selects the contacts tab; any other value selects favourites.
     */
    private fun contactsTab(page: Int): MainActivity {
        val main = launch(MainActivity::class.java)
        main.binding.bottomBar.selectedItemId =
            if (page == 2) R.id.navigation_contacts else R.id.navigation_favorites
        return main
    }

    private fun RecyclerView.waitForRows(vararg expected: String): List<String> {
        var rows = emptyList<String>()
        // Rows are read again on each poll. The last read is returned so the caller can assert the
        // full order, headers included.
        waitFor { rows = rowTexts(); expected.all { e -> rows.any { it == e } } }
        return rows
    }

    @Test
    fun contactsAreListedUnderTheirInitialsAndSearchedByName() {
        val app = startApp(server)
        app.addContact("Anna Berg", "5550101")
        app.addContact("Bob Stone", "5550102")
        app.addContact("Alan Smith", "5550103")
        val main = contactsTab(2)
        val fragment = main.getSelectedFragment() as ContactListFragment
        val list = fragment.binding.contactRecyclerView
        // Each initial's header comes before its names, and the names are sorted.
        assertEquals(listOf("A", "Alan Smith", "Anna Berg", "B", "Bob Stone"), list.waitForRows("Bob Stone"))

        fragment.binding.etSearch.setText("an")
        // "an" matches Alan and Anna but not Bob Stone.
        waitFor { list.rowTexts() == listOf("A", "Alan Smith", "Anna Berg") }
        // The last row is Anna Berg; its highlight starts at the match, so characters 0 to 2 read
        // "An".
        val name = list.getChildAt(list.childCount - 1).findViewById<TextView>(R.id.nameText).text as Spanned
        assertEquals("An", name.subSequence(name.getSpanStart(name.getSpans(0, name.length, ForegroundColorSpan::class.java)[0]), 2).toString())

        // A tap opens the contact's detail screen.
        list.getChildAt(list.childCount - 1).performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(ContactDetailActivity::class.java.name, detail.component!!.className)
    }

    @Test
    fun theLongPressMenuFavouritesAContactAndTheFavouritesTabCallsIt() {
        val app = startApp(server)
        app.addSim("1")
        val bob = app.addContact("Bob Stone", "5550102")
        val main = contactsTab(2)
        val list = (main.getSelectedFragment() as ContactListFragment).binding.contactRecyclerView
        list.waitForRows("Bob Stone")
        list.getChildAt(list.childCount - 1).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llFav).performClick()
        // The star is written to the contacts provider, not just to the list.
        waitFor { starred(app, bob) == 1 }

        main.binding.bottomBar.selectedItemId = R.id.navigation_favorites
        // The favourites tab is fetched only after it is selected.
        val favourites = main.getFavoritesFragment()!!.view!!.findViewById<RecyclerView>(R.id.favRecyclerView)
        favourites.waitForRows("Bob Stone")
        favourites.getChildAt(favourites.childCount - 1).performClick()
        // The tap places a call through TelecomManager, whose shadow records the last outgoing
        // address.
        assertEquals("tel:5550102", shadowOf(app.getSystemService(android.telecom.TelecomManager::class.java)).lastOutgoingCall.address.toString())

        // Edit mode on the favourites: select all, then unfavourite.
        main.binding.tvEdit.performClick()
        // Checking the box selects every row in edit mode.
        main.binding.selectAllCheckBox.isChecked = true
        main.binding.llUnFav.performClick()
        waitFor { starred(app, bob) == 0 }
    }

    @Test
    fun editModeDeletesTheSelectedContactsAfterConfirmation() {
        val app = startApp(server)
        app.addContact("Ann Lee", "5550101")
        app.addContact("Bob Lee", "5550102")
        val main = contactsTab(2)
        val list = (main.getSelectedFragment() as ContactListFragment).binding.contactRecyclerView
        list.waitForRows("Ann Lee", "Bob Lee")
        main.binding.tvEdit.performClick()
        main.binding.selectAllCheckBox.isChecked = true
        // The title counts the selection: two contacts.
        assertEquals(main.getString(R.string.selected_items, 2), main.binding.tvTitle.text.toString())
        main.binding.llDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPositive).performClick()
        waitFor { list.rowTexts().isEmpty() }
        // Deletion reaches the contacts provider.
        assertEquals(0, app.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)!!.use { it.count })
        // Leaving edit mode after the delete brings the bottom bar back.
        assertTrue(main.binding.bottomBar.isShown)
    }

    /**
     * Reads STARRED straight from the provider for the given contact id.
     */
    private fun starred(app: android.app.Application, contactId: Long): Int =
        app.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, arrayOf(ContactsContract.Contacts.STARRED),
            "_id = ?", arrayOf(contactId.toString()), null)!!.use { it.moveToFirst(); it.getInt(0) }
}
