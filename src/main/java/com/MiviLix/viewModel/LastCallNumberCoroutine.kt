/*
 * Returns the number of the most recent call-log entry, or an empty string when the query yields
 * no row or no cursor.
 */
package com.MiviLix.viewModel

import android.provider.CallLog

class LastCallNumberCoroutine(
    private val viewModel: DialPadViewModel
) {
    suspend fun run(): String? {
        val projection = arrayOf(CallLog.Calls.NUMBER)
        // Newest call first; only the first row is read.
        val sortOrder = "${CallLog.Calls.DATE} DESC"
        // Queries through the dial pad view model's application resolver; use closes the cursor on
        // both the early return and the fallthrough.
        viewModel.myApplication.contentResolver.query(
            CallLog.Calls.CONTENT_URI, projection, null, null, sortOrder
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER))
            }
        }
        return ""
    }
}
