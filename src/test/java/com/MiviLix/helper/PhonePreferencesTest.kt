package com.MiviLix.helper

import app.dialer.model.SpeedDial
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhonePreferencesTest {
    private val prefs = PhonePreferences(RuntimeEnvironment.getApplication())

    @Test
    fun speedDialAlwaysHasSlotsOneToNineInOrder() {
        // Only slot 5 is stored; the other eight slots must still be filled in.
        prefs.setSpeedDial(Gson().toJson(listOf(SpeedDial(5, "123", "Bob", false, false))))
        val slots = prefs.getSpeedDialValues()
        assertEquals((1..9).toList(), slots.map { it.id })
        // Slots run from 1, so index 4 holds slot 5.
        assertEquals("123", slots[4].number)
        assertTrue(slots.first().isFirstInList && slots.last().isLastInList)
    }
}
