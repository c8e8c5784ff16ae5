package com.MiviLix.viewModel

import android.provider.CallLog

class LastCallNumberCoroutine(
    private val viewModel: DialPadViewModel
) {
    suspend fun run(): String? {
        val projection = arrayOf(CallLog.Calls.NUMBER)
        // LIMIT 1 in the sort order makes the provider return only the newest call.
        val sortOrder = "${CallLog.Calls.DATE} DESC LIMIT 1"
        viewModel.myApplication.contentResolver.query(
            CallLog.Calls.CONTENT_URI, projection, null, null, sortOrder
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER))
            }
        }
        // Returns an empty string, not null, when the log is empty or the query returns null.
        return ""
    }
}
