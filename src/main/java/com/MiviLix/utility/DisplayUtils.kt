package com.MiviLix.utility

import android.content.Context
import android.util.TypedValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's merged size and date helpers.
 */
object DisplayUtils {

    /** [dp] density-independent pixels in pixels, e.g. the 10 dp margin under a list's last row. */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /** A call time in epoch seconds as (date, time) in the device zone, e.g. ("5 Mar 2024", "02:05 PM"). */
    @JvmStatic
    fun formatCallTime(seconds: Int): Pair<String, String> {
        // Widened to Long before multiplying, so times past 2,147,483 seconds do not overflow Int.
        val date = Date(seconds * 1000L)
        // Each call builds its own formatters; none is shared between threads.
        return SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(date) to
            SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date)
    }
}
