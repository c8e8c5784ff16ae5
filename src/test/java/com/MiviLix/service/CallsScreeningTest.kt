package com.MiviLix.service

import android.app.role.RoleManager
import android.content.ContentValues
import android.net.Uri
import android.provider.BlockedNumberContract.BlockedNumbers
import android.telecom.Call
import android.telecom.CallScreeningService.ParcelableCallResponse
import android.telecom.DisconnectCause
import android.telecom.ParcelableCall
import com.Dorvoto.waitFor
import com.MiviLix.activity.ContactScreenTest
import com.MiviLix.activity.addContact
import com.MiviLix.activity.app
import com.MiviLix.database.PhoneDatabase
import com.MiviLix.utility.getPreferences
import com.android.internal.telecom.ICallScreeningAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

/** Job 18: calls screened by CallScreeningService as telecom binds it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CallsScreeningTest : ContactScreenTest() {
    // Filled on the thread that decides (a worker for the contacts lookup), read on the test's.
    private val responses = java.util.concurrent.CopyOnWriteArrayList<ParcelableCallResponse>()
    /**
     * Built lazily on first screening; the adapter is swapped for a proxy that records the
     * response, the third argument of onScreeningResponse, and returns null for every call.
     */
    private val service by lazy {
        Robolectric.buildService(CallScreeningService::class.java).create().get().also {
            ReflectionHelpers.setField(it, "mCallScreeningAdapter", Proxy.newProxyInstance(
                javaClass.classLoader, arrayOf(ICallScreeningAdapter::class.java)
            ) { _, m, args -> if (m.name == "onScreeningResponse") responses += args[2] as ParcelableCallResponse; null })
        }
    }

    /** Screens a call from [number]; returns whether it was let through. */
    private fun screen(number: String): Boolean {
        // The id is taken from the number, so each screened number is its own call.
        val details = Call.Details.createFromParcelableCall(
            ParcelableCall.ParcelableCallBuilder().setId("s$number").setState(Call.STATE_NEW)
                .setHandle(Uri.fromParts("tel", number, null)).setDisconnectCause(DisconnectCause(DisconnectCause.UNKNOWN))
                .setChildCallIds(emptyList()).setConferenceableCallIds(emptyList()).createParcelableCall()
        )
        // Only a response added after this point counts.
        val before = responses.size
        service.onScreenCall(details)
        // The decision may arrive from a worker thread.
        waitFor { responses.size > before }
        val response = responses.last()
        // One decision drives all four: a refused call is also rejected, left out of the log, silent.
        val flags = setOf(response.shouldDisallowCall(), response.shouldRejectCall(), response.shouldSkipCallLog(), response.shouldSkipNotification())
        // single() fails unless all four flags agree.
        return !flags.single()
    }

    /**
     * Reads the app's call_info table directly, in insertion order.
     */
    private fun storedNumbers(): List<String> = PhoneDatabase.getDatabase(app).openHelper.readableDatabase
        .query("SELECT number FROM call_info ORDER BY id").use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    @Test
    fun blockedAndUnknownCallersAreRefusedAndKnownOnesPass() {
        addContact("Ann", "Lee", "5550100")
        app.contentResolver.insert(BlockedNumbers.CONTENT_URI, ContentValues().apply { put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, "5552222") })
        app.getPreferences().setBlockUnknownNumber(true)
        // Blocked is refused, unknown is refused with the setting on, and a contact passes.
        assertEquals(listOf(false, false, true), listOf(screen("5552222"), screen("5553333"), screen("5550100")))
        // All three are stored whether refused or not; polled, as the writes finish later.
        waitFor { storedNumbers().size == 3 }
        assertEquals(setOf("5552222", "5553333", "5550100"), storedNumbers().toSet())
    }

    @Test
    fun unknownCallersPassWhileTheSettingIsOffAndNoCheckRunsWithoutTheDialerRole() {
        // With the block-unknown setting left unset, an unknown number passes.
        assertEquals(true, screen("5553333"))
        app.contentResolver.insert(BlockedNumbers.CONTENT_URI, ContentValues().apply { put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, "5552222") })
        // Without the dialer role, even a blocked number passes.
        shadowOf(app.getSystemService(RoleManager::class.java)).removeHeldRole(RoleManager.ROLE_DIALER)
        assertEquals(true, screen("5552222"))
        waitFor { storedNumbers().size == 2 }
    }
}
