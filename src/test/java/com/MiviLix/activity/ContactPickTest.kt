package com.MiviLix.activity

import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract.Contacts
import android.view.View
import android.widget.TextView
import com.Dorvoto.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactPickTest : ContactScreenTest() {

    private fun open(intent: Intent) = Robolectric.buildActivity(SelectContactActivity::class.java, intent).setup().get()

    /** Taps the list row showing [name], once the list shows it. */
    private fun SelectContactActivity.tap(name: String) {
        // Re-read on each poll, since the list binds its rows asynchronously.
        val row = { binding.contactRecyclerView.children.firstOrNull { it.texts().any { t -> t.contains(name) } } }
        waitFor { row() != null }
        row()!!.performClick()
    }

    /**
     * All texts under a view, nested groups included, depth first.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> children.flatMap { it.texts() }
        else -> emptyList()
    }

    @Test
    fun pickReturnsTheTappedContactsUri() {
        // A second contact makes sure the tap picks by name, not by being the only row.
        addContact("Bob", "Stone", "555 0200")
        val ann = addContact("Ann", "Lee", "555 0100")
        val pick = open(Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI))
        pick.tap("Ann")
        waitFor { pick.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        val picked = shadowOf(pick).resultIntent.data!!
        // The returned Uri must resolve to Ann's contact id.
        assertEquals(listOf(listOf("$ann")), rows(picked, null, null, Contacts._ID))
    }

    @Test
    fun addingANumberToAContactGoesThroughTheEditorAndReturnsOk() {
        val ann = addContact("Ann", "Lee", "555 0100")
        val pick = open(Intent(app, SelectContactActivity::class.java).setAction("add_to_a_contact_from_my_app")
            .putExtra("phone_number_dialpad_value", "555 0300"))
        pick.tap("Ann")
        val editRequest = shadowOf(pick).nextStartedActivityForResult.intent
        assertEquals("add_to_a_contact", editRequest.action)

        val edit = Robolectric.buildActivity(CreateEditContactActivity::class.java, editRequest).setup().get()
        // Three rows: Ann's number, the passed "555 0300" and the trailing empty row.
        waitFor { edit.binding.llHoldPhoneNoView.childCount == 3 }
        edit.binding.tvSave.performClick()
        waitFor { edit.isFinishing }
        // The picker gets the editor's result and passes RESULT_OK on as its own.
        shadowOf(pick).receiveResult(editRequest, shadowOf(edit).resultCode, null)

        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        assertEquals(listOf("555 0100", "555 0300"), phones(ann).map { it[0] })
    }

    @Test
    fun addingToAContactWithNoNumberGivenOpensTheEditorWithoutOne() {
        addContact("Ann", "Lee", "555 0100")
        val pick = open(Intent(app, SelectContactActivity::class.java).setAction("add_to_a_contact_from_my_app"))
        pick.tap("Ann")
        val editRequest = shadowOf(pick).nextStartedActivityForResult.intent
        assertEquals("add_to_a_contact", editRequest.action)
        // Without a number from the dialpad, no "phone" extra is sent.
        assertFalse(editRequest.hasExtra("phone"))
    }
}
