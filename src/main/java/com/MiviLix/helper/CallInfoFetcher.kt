package com.MiviLix.helper

import android.os.Handler
import android.os.Looper
import android.telecom.Call
import app.dialer.model.CallInfo

/** What CallInfoFetcher reports: the caller info of a call, or why it could not be looked up. */
interface CallInfoCallback {
    fun onInfoFetched(info: CallInfo)
    fun onError(error: String)
}

/**
 * Looks up who is on a call (name, photo, SIM) in the contacts, through ContactHelper; the answer
 * comes on the main thread, where the calls are tracked.
 */
class CallInfoFetcher(private val context: android.content.Context) {
    fun fetch(call: Call, callback: CallInfoCallback) {
        // Both outcomes are posted to the main looper, so the callback runs there whatever thread
        // calls fetch.
        val main = Handler(Looper.getMainLooper())
        try {
            ContactHelper(context).lookupCallContact(call) { main.post { callback.onInfoFetched(it) } }
        } catch (e: Exception) {
            // An exception thrown by the lookup call itself reaches the callback as onError, also
            // on the main thread.
            main.post { callback.onError(e.toString()) }
        }
    }
}
