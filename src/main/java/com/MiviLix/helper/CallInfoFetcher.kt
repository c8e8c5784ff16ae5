package com.MiviLix.helper

import android.telecom.Call
import app.dialer.model.CallInfo

/** What CallInfoFetcher reports: the caller info of a call, or why it could not be looked up. */
interface CallInfoCallback {
    fun onInfoFetched(info: CallInfo)
    fun onError(error: String)
}

/** Looks up who is on a call (name, photo, SIM) in the contacts, through ContactHelper. */
class CallInfoFetcher(private val context: android.content.Context) {
    fun fetch(call: Call, callback: CallInfoCallback) {
        try {
            ContactHelper(context).lookupCallContact(call) { callback.onInfoFetched(it) }
        } catch (e: Exception) {
            callback.onError(e.toString())
        }
    }
}
