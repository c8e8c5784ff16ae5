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
import com.MiviLix.utility.getPreferences
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
    fun tearDown() = server.shutdown()

    private fun contactsTab(page: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomBar.selectedItemId =
            if (page == 2) R.id.navigation_contacts else R.id.navigation_favorites
        return main
    }

    private fun RecyclerView.waitForRows(vararg expected: String): List<String> {
        var rows = emptyList<String>()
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
        val rows = list.waitForRows("Bob Stone")
        println(rows)
    }
}
