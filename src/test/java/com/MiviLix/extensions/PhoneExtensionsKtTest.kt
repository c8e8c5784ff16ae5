package com.MiviLix.extensions

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneExtensionsKtTest {

    /**
     * Each highlighted span becomes the range of characters it covers.
     */
    private fun SpannableString.spans() =
        getSpans(0, length, ForegroundColorSpan::class.java).map { getSpanStart(it) until getSpanEnd(it) }

    @Test
    fun numbersMatchWithAndWithoutCountryPrefix() {
        // Both numbers end in 876543210, so the +91 and the leading 0 make no difference.
        assertEquals(getLastNineDigits("+919876543210"), getLastNineDigits("09876543210"))
        // Text with no digits comes back unchanged.
        assertEquals("John", getLastNineDigits("John"))
        assertTrue("*#06#".isStarCode())
        assertFalse("+4912345".isStarCode())
    }

    @Test
    fun dialpadDigitsHighlightTheLettersOfTheName() {
        // 7 and 6 are the keys of "S" and "m"; the space does not count.
        assertEquals(listOf(3 until 5), highlightDigits(Color.RED, "Jo Smith", "76").spans())
    }

    @Test
    fun textSearchHighlightsEveryMatchIgnoringCaseAndAccents() {
        assertEquals(listOf(0 until 4, 6 until 10), highlightText(Color.RED, "\u00c9mile Emil", "emil").spans())
    }

    @Test
    fun sectionInitialIsTheFirstLetter() {
        assertEquals("J", getContactInitial("john smith"))
        assertEquals("#", getContactInitial("+49 123"))
        assertEquals("&", getContactInitial("\uD83D\uDE00 Party"))
    }
}
