package com.MiviLix.fragment

import android.provider.CallLog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Dorvoto.waitFor
import com.MiviLix.activity.MainActivity
import com.MiviLix.addCall
import com.MiviLix.addContact
import com.MiviLix.addSim
import com.MiviLix.rowTexts
import com.MiviLix.startApp
import com.MiviLix.stopApp
import com.MiviLix.launch
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.provider.BlockedNumberContract
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import res.R

/** The recents tab, from calls the test puts in the call log. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeRecentsTest {
    /**
     * Each test hands this server to startApp, and tearDown passes it to stopApp.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = stopApp(server)

    /** Each call row's name, without its time. */
    private fun RecyclerView.names() = rowTexts().map { it.substringBeforeLast(" ").substringBeforeLast(" ") }

    /**
     * Launches the main screen and returns it with its recents list; both `!!` fail the test if
     * the recents fragment or its view is not there.
     */
    private fun recents(): Pair<MainActivity, RecyclerView> {
        val main = launch(MainActivity::class.java)
        return main to main.getRecentFragment()!!.view!!.findViewById(R.id.recentRecyclerView)
    }

    @Test
    fun callsAreListedWithContactNamesGroupedAndFilteredByType() {
        val app = startApp(server)
        app.addContact("Bob Stone", "5550102")
        app.addCall("5550102", CallLog.Calls.INCOMING_TYPE, minutesAgo = 1)
        app.addCall("5550102", CallLog.Calls.INCOMING_TYPE, minutesAgo = 2)
        app.addCall("5559999", CallLog.Calls.MISSED_TYPE, minutesAgo = 3)
        val (main, list) = recents()
        // Three rows: the day header, the two incoming calls from one number merged into a single
        // row counted "(2)", and the missed call.
        waitFor { list.rowTexts().size == 3 }
        assertEquals(listOf(main.getString(R.string.today), "Bob Stone (2)", "5559999"), list.names())

        val chips = main.getRecentFragment()!!.view!!.findViewById<RecyclerView>(R.id.recentTypeRecyclerView)
        chips.rowTexts()
        (0 until chips.childCount).map { chips.getChildAt(it) }
            .first { (it.findViewById<TextView>(R.id.tv_type)).text == main.getString(R.string.recent_type_Missed) }.performClick()
        // Filtering by missed keeps the day header and drops the merged incoming row.
        waitFor { list.names() == listOf(main.getString(R.string.today), "5559999") }
    }

    @Test
    fun aTapCallsBackThroughTheSimChooserAndTheMenuBlocksUnblocksAndDeletes() {
        val app = startApp(server)
        app.addSim("1")
        val second = app.addSim("2")
        app.addCall("5559999", CallLog.Calls.MISSED_TYPE)
        val (_, list) = recents()
        // Two rows: the day header and the one missed call, so the last child is the call row.
        waitFor { list.rowTexts().size == 2 }

        // With two SIMs the tap opens a chooser; its second item must place the call on the second
        // SIM's account.
        list.getChildAt(list.childCount - 1).performClick()
        val chooser = ShadowDialog.getLatestDialog()
        val rows = chooser.findViewById<android.view.ViewGroup>(R.id.ly_items_holder)
        rows.getChildAt(1).performClick()
        val call = shadowOf(app.getSystemService(android.telecom.TelecomManager::class.java)).lastOutgoingCall
        assertEquals("tel:5559999", call.address.toString())
        assertEquals(second, call.extras.getParcelable<android.telecom.PhoneAccountHandle>(android.telecom.TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE))

        // The menu blocks the number, then offers to unblock it.
        menuAction(list, R.id.menu_block)
        // Polled, as the block list may change after the click returns.
        waitFor { blocked(app) == 1 }
        menuAction(list, R.id.menu_unBlock)
        waitFor { blocked(app) == 0 }

        menuAction(list, R.id.menu_delete)
        // Delete must remove the entry from the system call log, not only the row from the list.
        waitFor { app.contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null)!!.use { it.count } == 0 }
        waitFor { list.rowTexts().isEmpty() }
    }

    /** Picks [item] in the last row's menu, which must offer it, and confirms. */
    private fun menuAction(list: RecyclerView, item: Int) {
        // The last row is used because the first one is the day header.
        list.getChildAt(list.childCount - 1).findViewById<View>(R.id.ivMenu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertTrue(menu.findItem(item).isVisible)
        menu.performIdentifierAction(item, 0)
        // Every menu action asks for confirmation; the positive button confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPositive).performClick()
    }

    /**
     * Rows in the system block list.
     */
    private fun blocked(app: android.app.Application) =
        app.contentResolver.query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null, null, null, null)!!.use { it.count }
}
