/*
 * Takes a fetched CallInfo, saves it under callId, and then has the LogHelper instance show the
 * call screen for the same call and attempt.
 */
package com.MiviLix.helper

import android.telecom.Call
import app.dialer.model.CallInfo

class CallInfoFetchListener(
    private val callId: String,
    private val callerViewModelInstance: LogHelper,
    private val call: Call,
    private  val attempt: Int
) : (CallInfo) -> Unit {
    override fun invoke(result: CallInfo) {
        LogHelper.saveCallInfo(callId, result)
        callerViewModelInstance.showCallScreen(call, result, attempt)
    }
}
