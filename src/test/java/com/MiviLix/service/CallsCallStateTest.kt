package com.MiviLix.service

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Intent
import android.telecom.Call
import com.MiviLix.activity.CallActivity
import com.MiviLix.activity.ContactScreenTest
import com.MiviLix.activity.app
import com.MiviLix.helper.LogHelper
import com.MiviLix.utility.getPreferences
import com.MiviLix.helper.CallHelpers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The rules LogHelper keeps calls by: what is shown for a call, which call comes first, how one ends. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CallsCallStateTest : ContactScreenTest() {
    /**
     * Read afresh on each use, so it includes notifications posted since.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun withFullScreenCallsOffAnUnlockedPhoneOnlyGetsTheFullScreenNotification() {
        app.getPreferences().setAlwaysShowFullscreen(false)
        val telecom = Telecom()
        telecom.send("c1", Call.STATE_RINGING)
        // With the setting off and the keyguard unlocked, the ringing call posts a notification
        // carrying a full-screen intent.
        assertNotNull(notifications.single().fullScreenIntent)
        val ringing = CallHelpers.callId(telecom.call("c1")!!)
        // Drains every activity started so far; none may carry the ringing call's id.
        assertEquals(emptyList<Intent>(), generateSequence { shadowOf(application).nextStartedActivity }
            .filter { it.getStringExtra("extra_callID") == ringing }.toList())

        // Once the phone is locked, a new ringing call starts CallActivity itself.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        telecom.send("c2", Call.STATE_RINGING)
        assertEquals(CallActivity::class.java, Class.forName(awaitStarted(CallActivity::class.java).component!!.className))
    }

    @Test
    fun aRingingCallComesFirstAndIsRejectedWhereOthersAreDisconnected() {
        val telecom = Telecom()
        telecom.send("c1", Call.STATE_ACTIVE)
        telecom.send("c2", Call.STATE_RINGING)
        val (active, ringing) = listOf("c1", "c2").map { telecom.call(it)!! }
        // The ringing call is picked before the active one.
        assertEquals(ringing, LogHelper.findActiveCall())
        LogHelper.disconnectCall(CallHelpers.callId(ringing))
        LogHelper.disconnectCall(CallHelpers.callId(active))
        // The ringing call is rejected without a message while the active one is disconnected.
        assertEquals(listOf("rejectCall c2 false null", "disconnectCall c1"), telecom.commands)
    }
}
