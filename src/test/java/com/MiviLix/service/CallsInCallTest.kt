package com.MiviLix.service

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.telecom.Call
import android.telecom.CallAudioState
import android.telephony.SmsManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialer.model.QuickMessage
import app.dialer.res.ViewIds
import com.Dorvoto.waitFor
import com.MiviLix.activity.CallActivity
import com.MiviLix.activity.CallDialogActivity
import com.MiviLix.activity.DialpadActivity
import com.MiviLix.activity.ContactScreenTest
import com.MiviLix.activity.addContact
import com.MiviLix.activity.app
import com.MiviLix.utility.phoneDao
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPowerManager

/** Jobs 13, 17 and 19: calls as telecom hands them to CallService, shown and handled by CallActivity. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CallsInCallTest : ContactScreenTest() {
    private lateinit var telecom: Telecom
    private lateinit var screen: ActivityController<CallActivity>
    private val activity get() = screen.get()

    @Before
    fun setUp() {
        telecom = Telecom()
        addContact("Ann", "", "5550100")
    }

    @After
    fun closeScreen() {
        // screen is set only by show(), so tests that never show the screen have nothing to tear
        // down.
        if (::screen.isInitialized) screen.pause().stop().destroy()
    }

    /** Telecom's call [id] in [state]; the screen LogHelper asks for once the caller is known. */
    private fun ring(id: String = "c1", state: Int = Call.STATE_RINGING): Intent {
        telecom.send(id, state)
        // Waits for the start, since the caller lookup ends on a worker thread.
        return awaitStarted(CallActivity::class.java)
    }

    /** The call screen as LogHelper opens it, showing the latest intent it sent. */
    private fun show(intent: Intent) {
        // The first intent builds the activity; later ones go to the same instance through
        // newIntent.
        if (!::screen.isInitialized) screen = Robolectric.buildActivity(CallActivity::class.java, intent).setup()
        else screen.newIntent(intent)
        // Runs what the intent posted to the main looper before anything is asserted.
        telecom.idle()
    }

    private fun ongoing(): CallActivity {
        show(ring())
        telecom.send("c1", Call.STATE_ACTIVE, connectTime = System.currentTimeMillis())
        // Each state change starts the screen again; showing that intent brings the activity up to
        // date.
        show(nextStarted())
        return activity
    }

    @Test
    fun anIncomingCallIsShownWithTheCallerAndAnswered() {
        show(ring())
        assertEquals("Ann", activity.binding.txtName.text.toString())
        assertEquals(View.VISIBLE, activity.binding.lyIncoming.visibility)
        // "answerCall c1 0" is telecom's answer with video state 0, audio only.
        activity.binding.lyIncoming.findViewById<View>(ViewIds.ly_accept).performClick()
        assertTrue(telecom.commands.contains("answerCall c1 0"))

        telecom.send("c1", Call.STATE_ACTIVE, connectTime = System.currentTimeMillis())
        show(nextStarted())
        assertEquals(View.GONE, activity.binding.lyIncoming.visibility)
        // The connect time is now, so the elapsed time reads 00:00.
        assertEquals("00:00", activity.binding.txtStatus.text.toString())
    }

    @Test
    fun aCallDeclinedWithAQuickMessageTextsTheCaller() {
        shadowOf(application).grantPermissions(Manifest.permission.SEND_SMS)
        // The one stored message becomes the first row of the reply list.
        runBlocking { app.phoneDao.insertQuickMessage(QuickMessage(1, "In a meeting")) }
        show(ring())
        activity.binding.lyIncoming.findViewById<View>(ViewIds.llMsg).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(ViewIds.recyclerView)
        // Laid out by hand so the list has child views to click.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performClick()

        // Falls back to the default SmsManager when the service lookup returns null.
        val sms = shadowOf(app.getSystemService(SmsManager::class.java) ?: SmsManager.getDefault()).lastSentTextMessageParams
        assertEquals("5550100" to "In a meeting", sms.destinationAddress to sms.text)
        // Rejected without telecom's own text message; the reply goes out as the SMS checked
        // above.
        assertTrue(telecom.commands.contains("rejectCall c1 false null"))
    }

    @Test
    fun aTypedReplyIsSentAndTheCallDeclined() {
        shadowOf(application).grantPermissions(Manifest.permission.SEND_SMS)
        show(ring())
        activity.binding.lyIncoming.findViewById<View>(ViewIds.llMsg).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tvWriteYourMsg).performClick()
        val write = ShadowDialog.getLatestDialog()
        write.findViewById<android.widget.EditText>(ViewIds.etNewMessage).setText("On my way")
        write.findViewById<View>(ViewIds.btnOk).performClick()
        // Polled, as the reject may come after the click returns.
        waitFor { telecom.commands.contains("rejectCall c1 false null") }
        assertEquals("On my way", shadowOf(app.getSystemService(SmsManager::class.java) ?: SmsManager.getDefault()).lastSentTextMessageParams.text)
    }

    @Test
    fun holdMuteAndSpeakerGoToTelecom() {
        ongoing()
        activity.binding.lyHold.performClick()
        // The click only asks telecom; the hold shows once telecom reports HOLDING.
        telecom.send("c1", Call.STATE_HOLDING)
        show(nextStarted())
        assertTrue(activity.binding.lyHold.isSelected)
        activity.binding.lyHold.performClick()
        activity.binding.lyMute.performClick()
        telecom.audio(CallAudioState.ROUTE_EARPIECE)
        // The proximity lock is held while the call is at the ear, not on the speaker.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        activity.binding.lySpeaker.performClick()
        telecom.audio(CallAudioState.ROUTE_SPEAKER)
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)

        // The second hold click unholds; 8 is CallAudioState.ROUTE_SPEAKER and null means no
        // Bluetooth device.
        assertEquals(listOf("holdCall c1", "unholdCall c1", "mute true", "setAudioRoute 8 null"),
            telecom.commands.filter { it.startsWith("hold") || it.startsWith("unhold") || it.startsWith("mute") || it.startsWith("setAudioRoute") })
        assertTrue(activity.binding.btnSpeaker.isSelected)
    }

    @Test
    fun addCallOpensTheDialpadForTheCallsSim() {
        ongoing().binding.lyAddCall.performClick()
        val dialpad = nextStarted()
        // Both extras must be 1; a missing extra reads as the default 0 and fails.
        assertEquals(listOf(DialpadActivity::class.java.name, 1, 1),
            listOf(dialpad.component!!.className, dialpad.getIntExtra("isOpenActivityFrom", 0), dialpad.getIntExtra("sim_index_add_call", 0)))
    }

    @Test
    fun theKeypadSendsDtmfTones() {
        ongoing()
        activity.binding.lyKeypad.performClick()
        activity.findViewById<View>(ViewIds.dialpad5Holder).performClick()
        // The tone is stopped after it is played, so waiting for the stop means both were sent.
        waitFor { telecom.commands.contains("stopDtmfTone c1") }
        assertTrue(telecom.commands.contains("playDtmfTone c1 5"))
        assertEquals("5", activity.findViewById<android.widget.EditText>(ViewIds.dialpadInput).text.toString())
    }

    @Test
    fun twoCallsAreMergedIntoAConference() {
        ongoing()
        // c1 is held and lists c2 as conferenceable before c2 arrives, so each call lists the
        // other.
        telecom.send("c1", Call.STATE_HOLDING, conferenceable = listOf("c2"))
        show(nextStarted())
        // c2 is dialed out, and its screen is still awaited as for a ringing call.
        show(ring("c2", Call.STATE_DIALING))
        telecom.send("c2", Call.STATE_ACTIVE, number = "5550100", conferenceable = listOf("c1"))
        show(nextStarted())
        // Swap and merge show only while two calls can be conferenced.
        assertEquals(View.VISIBLE, activity.binding.topSwapMergeGroup.visibility)
        activity.binding.lyMerge.performClick()
        // The active call c2 is conferenced with the held c1.
        assertTrue(telecom.commands.contains("conference c2 c1"))
    }

    @Test
    fun theNotificationAnswersTheCall() {
        ring()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Decline comes first, so index 1 is Answer.
        assertEquals(listOf("Decline", "Answer"), notification.actions.map { it.title.toString() })
        notification.actions[1].actionIntent.send()
        // The pending intent's work is posted to the main looper.
        telecom.idle()
        assertTrue(telecom.commands.contains("answerCall c1 0"))
    }

    @Test
    fun endingTheCallOpensTheCallerCard() {
        ongoing()
        activity.binding.lyEnd.performClick()
        assertTrue(telecom.commands.contains("disconnectCall c1"))
        // The click only asks telecom; the caller card opens once telecom reports DISCONNECTED.
        telecom.send("c1", Call.STATE_DISCONNECTED)
        val card = nextStarted()
        assertEquals(CallDialogActivity::class.java.name, card.component?.className)
        assertEquals("5550100", (card.getSerializableExtra("call_info_model") as app.dialer.model.CallInfo).number)
        assertTrue(activity.isFinishing)
    }
}
