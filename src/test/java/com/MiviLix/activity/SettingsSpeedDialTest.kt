/*
 * Tests the speed-dial screen. The activity is built and set up in field initializers, and its
 * list shows nine slots. pick() taps a slot, checks that SelectContactActivity is requested, and
 * places the contact in SpeedDialActivity's static slot before delivering RESULT_OK with no data.
 * Slot values are read from preferences only after pause().stop(), because the screen saves them
 * on stop. Slot numbers start at 1, while row indexes start at 0.
 */
package com.MiviLix.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.dialer.model.Contact
import app.dialer.model.ContactData
import app.dialer.model.PhoneNumber
import app.dialer.res.StringIds
import app.dialer.res.ViewIds
import com.Dorvoto.waitFor
import com.MiviLix.startApp
import com.MiviLix.stopApp
import com.MiviLix.utility.getPreferences
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsSpeedDialTest {
    private val server = MockWebServer()
    private val app = startApp(server)
    private val controller = Robolectric.buildActivity(SpeedDialActivity::class.java, Intent(app, SpeedDialActivity::class.java)).setup()
    private val activity = controller.get()
    private val list = activity.binding.rvSpeedDial

    @After
    fun tearDown() = stopApp(server)

    /**
     * Contact 7, "Ann", with the given numbers; called with no numbers, the list is empty.
     */
    private fun contact(vararg numbers: PhoneNumber) = Contact(ContactData(id = 7, displayName = "Ann"), arrayListOf(*numbers))

    /** Taps slot [slot], and SelectContactActivity hands [picked] back as it does for a tapped contact. */
    private fun pick(slot: Int, picked: Contact) {
        list.row(slot - 1).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SelectContactActivity::class.java.name, request.component!!.className)
        // The result carries no intent data, so the picked contact must be in place before
        // receiveResult.
        SpeedDialActivity.setSelectedContact(picked)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
    }

    /**
     * Finds the saved entry whose id equals the slot number; first() throws if no entry has that
     * id.
     */
    private fun saved(slot: Int) = app.getPreferences().getSpeedDialValues().first { it.id == slot }

    @Test
    fun slotSetFromThePickedContactIsSavedOnStopAndCleared() {
        waitFor { list.adapter?.itemCount == 9 }
        pick(2, contact(PhoneNumber(value = "555 0100", normalizedNumber = "5550100")))
        waitFor { list.row(1).findViewById<TextView>(ViewIds.tvContactName).text == "Ann" }
        controller.pause().stop()
        // The normalized number is saved, not the spaced display value.
        assertEquals("5550100" to "Ann", saved(2).run { number to displayName })

        // Restarting brings the screen back, so the saved slot can be cleared and the empty number
        // saved on the next stop.
        controller.restart().resume()
        list.row(1).findViewById<View>(ViewIds.ivCancel).performClick()
        waitFor { list.row(1).findViewById<TextView>(ViewIds.tvContactName).text == "" }
        controller.pause().stop()
        assertEquals("", saved(2).number)
    }

    @Test
    fun aStarCodeKeepsItsDigitsAndAContactWithoutNumbersSetsNothing() {
        waitFor { list.adapter?.itemCount == 9 }
        // A star code is stored as typed ("*123#"), not as its normalized digits "123".
        pick(3, contact(PhoneNumber(value = "*123#", normalizedNumber = "123")))
        // A contact with no numbers shows a toast and leaves slot 4 empty.
        pick(4, contact())
        assertEquals(app.getString(StringIds.contact_phone_number_is_empty), ShadowToast.getTextOfLatestToast())
        waitFor { list.row(2).findViewById<TextView>(ViewIds.tvContactName).text == "Ann" }
        controller.pause().stop()
        assertEquals(listOf("*123#", ""), listOf(saved(3).number, saved(4).number))
    }

    @Test
    fun okInTheNumberChoiceStoresTheContactsPrimaryNumber() {
        waitFor { list.adapter?.itemCount == 9 }
        // Two numbers open a choice dialog, and tvDelete acts as its OK. The saved number is the
        // primary one, 5550102, not the first in the list.
        pick(5, contact(PhoneNumber(value = "555 0101", normalizedNumber = "5550101", type = 0),
            PhoneNumber(value = "555 0102", normalizedNumber = "5550102", type = 2, isPrimary = true)))
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tvDelete).performClick()
        waitFor { list.row(4).findViewById<TextView>(ViewIds.tvContactName).text == "Ann" }
        controller.pause().stop()
        assertEquals("5550102", saved(5).number)
    }
}
