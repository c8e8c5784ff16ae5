package com.MiviLix.activity

import android.content.Intent
import android.provider.BlockedNumberContract.BlockedNumbers
import android.telecom.Call
import android.telecom.TelecomManager
import android.view.View
import app.dialer.res.ViewIds
import com.Dorvoto.waitFor
import com.MiviLix.service.Telecom
import com.MiviLix.service.awaitStarted
import app.dialer.res.StringIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 14: the caller card LogHelper opens when a call ends away from the call screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CallsPostCallTest : ContactScreenTest() {

    /** A call from [number] that rings unanswered; the card LogHelper then opens. */
    private fun cardAfterCall(number: String): CallDialogActivity {
        // The call first rings unanswered, then ends as missed, so the card is the one LogHelper
        // opens for a missed call.
        val telecom = Telecom()
        telecom.send("c1", Call.STATE_RINGING, number)
        // Waits for the call screen so the disconnect reaches a call the app already shows.
        awaitStarted(CallActivity::class.java)
        telecom.send("c1", Call.STATE_DISCONNECTED, number, reason = "INCOMING_MISSED")
        val intent = awaitStarted(CallDialogActivity::class.java)
        // The card is built from the very intent LogHelper started, so it gets the same extras.
        return Robolectric.buildActivity(CallDialogActivity::class.java, intent).setup().get()
    }

    @Test
    fun theCardShowsTheCallerAndItsActionsWork() {
        val sim = sims(1).single()
        addContact("Ann", "", "5550100")
        val card = cardAfterCall("5550100")
        with(card.binding) {
            assertEquals(listOf("Ann", "5550100", "Missed call"), listOf(tvCallerName, tvPhoneNo, tvCallStatus).map { it.text.toString() })
            // A known caller can be messaged; the add-to-contact row stays hidden and the ads view
            // stays gone.
            assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(llMsg, llAddToContact, nativeAds).map { it.visibility })
            llCall.performClick()
            val call = shadowOf(card.getSystemService(TelecomManager::class.java)).onlyOutgoingCall
            // With a single SIM the call goes out on it without a choice dialog.
            assertEquals("tel:5550100" to sim, call.address.toString() to call.phoneAccount)
            llMsg.performClick()
            assertEquals("smsto:5550100", shadowOf(card).nextStartedActivity.dataString)
            llBlock.performClick()
        }
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tvPositive).performClick()
        // The blocked number is written off the main thread, so the table is polled rather than
        // read once.
        waitFor { rows(BlockedNumbers.CONTENT_URI, null, null, BlockedNumbers.COLUMN_ORIGINAL_NUMBER).isNotEmpty() }

        app.sendBroadcast(Intent("com.MiviLix.ACTION_REMOVE_CALL_DIALOG").setPackage(app.packageName))
        // The broadcast is delivered through the main looper; idling runs the receiver before
        // isFinishing is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(card.isFinishing)
    }

    @Test
    fun anUnknownCallerIsOfferedToBeAddedToAContact() {
        val card = cardAfterCall("5557777")
        assertEquals(card.getString(StringIds.unknown_caller), card.binding.tvCallerName.text.toString())
        card.binding.llAddToContact.performClick()
        val pick = shadowOf(card).nextStartedActivity
        assertEquals("add_to_a_contact_from_my_app" to "5557777", pick.action to pick.getStringExtra("phone_number_dialpad_value"))
    }
}
