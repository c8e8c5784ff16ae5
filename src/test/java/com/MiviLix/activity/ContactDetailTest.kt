package com.MiviLix.activity

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.BlockedNumberContract.BlockedNumbers
import android.provider.CallLog
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.view.View
import android.widget.TextView
import app.dialer.res.StringIds
import app.dialer.res.ViewIds
import com.MiviLix.utility.VersionUtils
import com.Dorvoto.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class ContactDetailTest : ContactScreenTest() {

    /**
     * Pairs of (number text, type text) for each shown number row, in screen order.
     */
    private fun numberRows(detail: ContactDetailActivity) = detail.binding.contactNumbersHolder.children.map {
        it.findViewById<TextView>(ViewIds.tvContactNo).text.toString() to it.findViewById<TextView>(ViewIds.contactNumberType).text.toString()
    }

    @Test
    fun detailShowsTheContactCallsThroughTheChosenSimAndTextsAPickedNumber() {
        val sims = sims(2)
        val detail = openDetail(addContact("Ann", "Lee", "+1 555 0100", "555 0199"))

        assertEquals("Ann Lee", detail.binding.tvContactName.text.toString())
        // Numbers are shown as stored, with their spaces and plus sign.
        assertEquals(listOf("+1 555 0100", "555 0199"), numberRows(detail).map { it.first })
        detail.binding.contactNumbersHolder.getChildAt(1).performClick()
        // Two SIMs, so the call asks which one; row 1 must match sims[1] below.
        clickDialogRow(ViewIds.ly_items_holder, 1)
        val call = shadowOf(app.getSystemService(TelecomManager::class.java)).lastOutgoingCall
        // The dialled address drops the spaces: "555 0199" becomes "5550199".
        assertEquals(Uri.fromParts("tel", "5550199", null), call.address)
        assertEquals(sims[1], call.extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, android.telecom.PhoneAccountHandle::class.java))

        detail.binding.llMsg.performClick()
        clickDialogRow(ViewIds.ly_numbers_holder, 0)
        val sms = shadowOf(app as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // The SMS target drops spaces but keeps the plus: "+1 555 0100" becomes "+15550100".
        assertEquals(Uri.fromParts("smsto", "+15550100", null), sms.data)
    }

    @Test
    fun theNameWithTheSurnameFirstIsSurnameCommaFirstName() {
        // Set before the screen opens; "Ann" and "Lee" then show as "Lee, Ann".
        app.getSharedPreferences("PhonePreference", 0).edit().putBoolean(VersionUtils.KEY_START_NAME_WITH_SURNAME, true).commit()
        assertEquals("Lee, Ann", openDetail(addContact("Ann", "Lee", "555 0199")).binding.tvContactName.text.toString())
    }

    @Test
    fun callHistoryListsTheContactsCallsNewestFirst() {
        val contactId = addContact("Ann", "Lee", "+1 555 0100", "555 0199")
        // A contact that is not loaded (here: none has this id) has no history to open.
        Robolectric.buildActivity(ContactDetailActivity::class.java, Intent(app, ContactDetailActivity::class.java)
            .putExtra("contact_id", contactId + 1)).setup().get().binding.llHistory.performClick()
        assertNull(shadowOf(app as android.app.Application).nextStartedActivity)
        // Times are seconds before now, so the 60 s call is newer than the 7200 s one.
        addCall("+15550100", CallLog.Calls.INCOMING_TYPE, 7200, 65)
        addCall("5550199", CallLog.Calls.OUTGOING_TYPE, 60, 3725)
        // 5550000 is none of the contact's numbers, so this call must not appear.
        addCall("5550000", CallLog.Calls.MISSED_TYPE, 30, 0)
        openDetail(contactId).binding.llHistory.performClick()
        val opened = shadowOf(app as android.app.Application).nextStartedActivity
        assertEquals(CallHistoryActivity::class.java.name, opened.component!!.className)

        val history = Robolectric.buildActivity(CallHistoryActivity::class.java, opened).setup().get()
        val list = history.binding.rvCallHistory
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val rows = (0 until list.adapter!!.itemCount).map { (list.adapter as com.MiviLix.adapter.CallHistoryAdapter).callHistoryList[it] }
        // Only rows of view type 2 hold calls; rows of other types are left out.
        val calls = rows.filter { it.viewType == 2 }
        // Both of the contact's numbers match, in either stored form, newest first.
        assertEquals(listOf("5550199", "+15550100"), calls.map { it.phoneNumber })
        assertEquals(listOf(CallLog.Calls.OUTGOING_TYPE, CallLog.Calls.INCOMING_TYPE), calls.map { it.type })
        val durations = { list.children.mapNotNull { it.findViewById<TextView?>(ViewIds.tvDuration)?.text?.toString() } }
        // Durations are bound only once rows are laid out, so wait for both.
        waitFor { durations().size == 2 }
        // 3725 s = 1 h 2 min 5 s gives "01:02:05"; 65 s gives "01:05", with no hour part.
        assertEquals(listOf("01:02:05", "01:05"), durations())
        assertEquals(View.GONE, history.binding.tvEmptyNote.visibility)
    }

    @Test
    fun theChosenDefaultNumberIsStoredShownAndCalledWithoutAsking() {
        sims(1)
        val contactId = addContact("Ann", "Lee", "+1 555 0100", "555 0199")
        val detail = openDetail(contactId)
        shadowOf(detail).clickMenuItem(ViewIds.menu_contact_set_default)
        // Row 1 picks the second number, "555 0199".
        clickDialogRow(ViewIds.dialog_radio_group, 1)
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tvDelete).performClick()

        waitFor { phones(contactId).any { it[1] == "1" } }
        // Only the chosen number is primary; the other stays "0".
        assertEquals(listOf("0", "1"), phones(contactId).map { it[1] })
        waitFor { numberRows(detail).any { it.second.contains(app.getString(StringIds.phone_default)) } }
        // With one SIM and a default number, no dialog is shown and the default is dialled.
        detail.binding.llCall.performClick()
        assertEquals(Uri.fromParts("tel", "5550199", null),
            shadowOf(app.getSystemService(TelecomManager::class.java)).lastOutgoingCall.address)
    }

    @Test
    fun aPickedRingtoneIsSavedAsTheContactsRingtoneAndACancelledPickChangesNothing() {
        val contactId = addContact("Ann", "Lee", "555 0199")
        val detail = openDetail(contactId)
        val ringtone = "content://media/internal/audio/media/12"
        detail.binding.llRingtone.performClick()
        val picker = shadowOf(detail).nextStartedActivityForResult
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.action)
        val ringtoneOf = { rows(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "$contactId"), null, null, ContactsContract.Contacts.CUSTOM_RINGTONE) }
        // A cancelled pick must leave CUSTOM_RINGTONE null.
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(listOf(null)), ringtoneOf())
        detail.binding.llRingtone.performClick()
        shadowOf(detail).receiveResult(shadowOf(detail).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse(ringtone)))

        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(StringIds.update_ringtone_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(listOf(ringtone)), ringtoneOf())
    }

    @Test
    fun blockingAndUnblockingTheContactsNumbers() {
        val detail = openDetail(addContact("Ann", "Lee", "555 0199"))
        assertEquals(View.GONE, detail.binding.llUnBlock.visibility)
        detail.binding.llBlock.performClick()
        clickDialogRow(ViewIds.contact_numbers_holder, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tv_block).performClick()
        // The blocked entry keeps the number as stored, space included.
        assertEquals(listOf(listOf("555 0199")), rows(BlockedNumbers.CONTENT_URI, null, null, BlockedNumbers.COLUMN_ORIGINAL_NUMBER))
        assertEquals(app.getString(StringIds.block_contact_success), ShadowToast.getTextOfLatestToast())
        waitFor { detail.binding.llUnBlock.visibility == View.VISIBLE && detail.binding.llBlock.visibility == View.GONE }

        detail.binding.llUnBlock.performClick()
        clickDialogRow(ViewIds.contact_numbers_holder, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tv_block).performClick()
        assertEquals(0, rows(BlockedNumbers.CONTENT_URI, null, null, BlockedNumbers.COLUMN_ORIGINAL_NUMBER).size)
        waitFor { detail.binding.llBlock.visibility == View.VISIBLE }
    }

    @Test
    fun favouriteIsStoredAndDeleteAsksFirstThenRemovesTheContact() {
        val contactId = addContact("Ann", "Lee", "555 0199")
        val detail = openDetail(contactId)
        val contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "$contactId")
        detail.binding.llFavorite.performClick()
        // ivFavorite's tag is 1 once the star is set; the test polls it because the update is not
        // immediate.
        waitFor { detail.binding.ivFavorite.tag == 1 }
        assertEquals(listOf(listOf("1")), rows(contactUri, null, null, ContactsContract.Contacts.STARRED))

        detail.binding.llDelete.performClick()
        // Delete only asks first; the contact still exists until the positive button is pressed.
        assertEquals(1, rows(contactUri, null, null, ContactsContract.Contacts._ID).size)
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tvPositive).performClick()
        waitFor { detail.isFinishing }
        assertEquals(0, rows(contactUri, null, null, ContactsContract.Contacts._ID).size)
    }
}
