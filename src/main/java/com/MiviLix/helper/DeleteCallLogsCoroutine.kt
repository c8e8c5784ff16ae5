package com.MiviLix.helper

import android.content.Context
import android.provider.CallLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Deletes the call log entries batch by batch, then runs the callback on the main thread.
suspend fun DeleteCallLogsCoroutine(ids: List<Int>, context: Context, callback: () -> Unit) {
    // The ids are split into lists of 50; each becomes one delete, bounding the
    // placeholders per query.
    for (item in ids.chunked(50)) {
        // One "?" per id, e.g. three ids give "_id IN (?,?,?)".
        val requestParams = "_id IN (${item.map { "?" }.joinToString(",")})"
        val arg = item.map { it.toString() }.toTypedArray()
        context.contentResolver.delete(CallLog.Calls.CONTENT_URI, requestParams, arg)
    }

    // The callback runs on the main thread only after every batch is deleted.
    withContext(Dispatchers.Main) {
        CallbackCoroutine(callback)
    }
}
