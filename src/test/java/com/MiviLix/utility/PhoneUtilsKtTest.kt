package com.MiviLix.utility

import app.dialer.res.StringIds
import java.time.LocalDate
import java.time.ZoneId
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneUtilsKtTest {
    /**
     * Captured so the zone is restored after each test, as setDefault changes it for the whole
     * JVM.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun callDatesReadTodayYesterdayOrTheDateInTheDeviceZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val context = RuntimeEnvironment.getApplication()
        val today = LocalDate.of(2024, 3, 5)
        // Half past [hour] on [day] in the default zone, as epoch seconds.
        fun at(day: LocalDate, hour: Int) = day.atTime(hour, 30).atZone(ZoneId.systemDefault()).toEpochSecond().toInt()
        // 00:30 in India is still the previous day in UTC.
        assertEquals(context.getString(StringIds.today), formatCallDate(context, today, at(today, 0)))
        // 23:30 on the day before reads as yesterday.
        assertEquals(context.getString(StringIds.yesterday), formatCallDate(context, today, at(today.minusDays(1), 23)))
        // Two days back shows the date: 2024-03-03 reads "3 Mar 2024".
        assertEquals("3 Mar 2024", formatCallDate(context, today, at(today.minusDays(2), 12)))
    }
}
