package com.MiviLix.helper

import android.content.Context
import android.provider.CallLog
import kotlin.collections.n_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Deletes the call log entries batch by batch, then runs the callback on the main thread.
suspend fun DeleteCallLogsCoroutine(ids: List<Int>, context: Context, callback: () -> Unit) {
    // n_2.H is taken to split the ids into lists; each becomes one delete, bounding the
    // placeholders per query.
    for (item in n_2.H(ids) as List<List<Int>>) {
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
