package com.MiviLix.activity

import android.content.Intent
import android.net.Uri
import android.provider.CallLog
import android.telecom.TelecomManager
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.dialer.model.SpeedDial
import app.dialer.res.ViewIds
import com.Dorvoto.waitFor
import com.MiviLix.utility.getPreferences
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 9: the dialpad as the home screen's button opens it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CallsDialpadTest : ContactScreenTest() {
    /**
     * A getter, so each read takes the TelecomManager shadow of the current app.
     */
    private val telecom get() = shadowOf(app.getSystemService(TelecomManager::class.java))

    @Before
    fun people() {
        // Ann 5550100, Bob 5559999, and an outgoing call to 5551234. "5551" matches only the call,
        // "266" only Ann.
        addContact("Ann", "", "5550100")
        addContact("Bob", "", "5559999")
        addCall("5551234", CallLog.Calls.OUTGOING_TYPE, 60, 30)
    }

    private fun open(): DialpadActivity {
        val intent = Intent(app, DialpadActivity::class.java).putExtra("isOpenActivityFrom", 0)
        val dialpad = Robolectric.buildActivity(DialpadActivity::class.java, intent).setup().get()
        // The full list must be loaded before typing, or the search has nothing to filter.
        waitFor { dialpad.dialPadViewModel.dataDialPadList.value != null }
        return dialpad
    }

    /** Types [digits] on the keypad; returns the names of the rows shown for them. */
    private fun DialpadActivity.type(digits: String): List<String> {
        // Cleared so each call types its digits from an empty input.
        binding.dialpadInput.setText("")
        digits.forEach { c -> binding.root.findViewById<View>(keyId(c)).performClick() }
        // Each key starts a search; the last one's rows are those that all match the digits.
        waitFor {
            dialPadViewModel.dataFilterDialPadList.value.orEmpty().filter { it.viewType != 0 }
                .let { rows -> rows.isNotEmpty() && rows.all { it.filterStr.contains(digits) } && shownRows().size == dialPadViewModel.dataFilterDialPadList.value!!.size }
        }
        // A contact row's name is drawn with its highlight once that is built, off the main thread.
        val names = { shownRows().map { it.findViewById<TextView>(nameId(it)).text.toString() } }
        waitFor { names() == dialPadViewModel.dataFilterDialPadList.value!!.map { it.name } }
        return names()
    }

    private fun DialpadActivity.shownRows(): List<View> {
        // measure(0, 0) is unspecified in both directions. The fixed layout then binds the rows
        // shown.
        binding.recyclerView.measure(0, 0)
        binding.recyclerView.layout(0, 0, 1000, 3000)
        return binding.recyclerView.children
    }

    /**
     * Header, contact and recent rows hold the name in different views, so the first id present is
     * used.
     */
    private fun nameId(row: View) = listOf(ViewIds.titleText, ViewIds.tvDialContactName, ViewIds.tvDialRecentName)
        .first { row.findViewById<View>(it) != null }

    /**
     * Key views are found by field name, dialpad<digit>Holder.
     */
    private fun keyId(c: Char) = ViewIds::class.java.getField("dialpad${c}Holder").getInt(null)

    @Test
    fun typedDigitsFindNumbersAndContactsByNumberAndByKeypadLetters() {
        val dialpad = open()
        assertEquals(listOf("Recent calls", "5551234"), dialpad.type("5551"))
        // On keypad letters 266 spells ANN. Bob would be 262, so only Ann matches.
        assertEquals(listOf("All contacts", "Ann"), dialpad.type("266"))
        waitFor { (dialpad.shownRows()[1].findViewById<TextView>(ViewIds.tvDialContactName).text as? Spanned) != null }
        val name = dialpad.shownRows()[1].findViewById<TextView>(ViewIds.tvDialContactName).text as Spanned
        // Exactly one highlight span is expected, covering the matched name.
        val span = name.getSpans(0, name.length, ForegroundColorSpan::class.java).single()
        assertEquals("Ann", name.subSequence(name.getSpanStart(span), name.getSpanEnd(span)).toString())
    }

    @Test
    fun aNumberRowIsCalledThroughTheSimTheUserPicks() {
        // With two SIMs a picker opens, and choosing row 1 must call through accounts[1].
        val accounts = sims(2)
        val dialpad = open()
        dialpad.type("5551")
        dialpad.shownRows()[1].performClick()
        clickDialogRow(ViewIds.ly_items_holder, 1)
        val call = telecom.onlyOutgoingCall
        assertEquals("tel:5551234" to accounts[1], call.address.toString() to call.phoneAccount)
    }

    @Test
    fun longPressingADigitCallsItsSpeedDialOrOffersToSetIt() {
        sims(1)
        // Digit 5 has a speed dial to Bob and digit 6 has none, so 6 offers to set one.
        app.getPreferences().setSpeedDial(Gson().toJson(listOf(SpeedDial(5, "5559999", "Bob", false, false))))
        val dialpad = open()
        dialpad.binding.dialpadWrapper.dialpad5Holder.performLongClick()
        assertEquals("tel:5559999", telecom.onlyOutgoingCall.address.toString())

        dialpad.binding.dialpadWrapper.dialpad6Holder.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tvSetAsDefault).performClick()
        assertEquals(SpeedDialActivity::class.java.name, shadowOf(dialpad).nextStartedActivity.component?.className)
    }

    @Test
    fun theCallButtonWithNothingTypedBringsBackTheLastNumberOnly() {
        sims(1)
        val dialpad = open()
        // The first press with nothing typed only fills in the last number. The second press calls
        // it.
        dialpad.binding.llCall.performClick()
        waitFor { dialpad.binding.dialpadInput.text.toString() == "5551234" }
        assertEquals(0, telecom.allOutgoingCalls.size)
        dialpad.binding.llCall.performClick()
        assertEquals("tel:5551234", telecom.onlyOutgoingCall.address.toString())
    }

    @Test
    fun aNumberMatchingNothingOffersToCreateOrAddAContactOrToTextIt() {
        val dialpad = open()
        // 4440 matches no contact or call, so only the action row is shown.
        dialpad.binding.dialpadInput.setText("4440")
        waitFor { dialpad.shownRows().singleOrNull()?.findViewById<View>(ViewIds.llCreateNewContact) != null }
        val actions = dialpad.shownRows().single()
        val started = listOf(ViewIds.llCreateNewContact, ViewIds.llAddToContact, ViewIds.llSendAMsg).map {
            actions.findViewById<View>(it).performClick()
            shadowOf(dialpad).nextStartedActivity
        }
        // The create and add intents carry the number under different extras, so either one is
        // read.
        assertEquals(listOf("create_new_contact_with_number" to "4440", "add_to_a_contact_from_my_app" to "4440"),
            started.take(2).map { it.action to (it.getStringExtra("phone_number_value") ?: it.getStringExtra("phone_number_dialpad_value")) })
        assertEquals("smsto:4440", started[2].dataString)
    }

    @Test
    fun numbersMatchWithoutSeparatorsAndACalledContactIsListedAsTheContact() {
        // Cy's number is stored with a separator. Typing "5554321" must still find her, and her
        // call must not appear as a separate recent row.
        addContact("Cy", "", "555-4321")
        addCall("5554321", CallLog.Calls.INCOMING_TYPE, 30, 10)
        val dialpad = open()
        assertEquals(listOf("Recent calls", "5551234", "All contacts", "Ann", "Bob", "Cy"), dialpad.type("555"))
        assertEquals(listOf("All contacts", "Cy"), dialpad.type("5554321"))
    }

    @Test
    fun aDialIntentTypesItsNumberReadyToCall() {
        sims(1)
        // A tel: dial intent fills the input, so a single press of the call button places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100")).setClass(app, DialpadActivity::class.java)
        val dialpad = Robolectric.buildActivity(DialpadActivity::class.java, intent).setup().get()
        dialpad.binding.llCall.performClick()
        assertEquals("tel:5550100", telecom.onlyOutgoingCall.address.toString())
    }
}
