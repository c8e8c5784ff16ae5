/*
 * Turns Telecom per-call callbacks into screen refreshes and into events on CallStateHolder.
 * LogHelper registers one listener for each tracked call. State, children and destroy events are
 * first emitted through CallStateHolder. Hold and active states, and a changed call key, lead back
 * into LogHelper.showCallWithInfo through LogHelper's shared callMap.
 */
package com.MiviLix.helper

import android.telecom.Call
import app.dialer.model.CallInfo
import pair.CountryRegion

class CallStateListener(private val logHelper: LogHelper) : Call.Callback() {
    override fun onStateChanged(call: Call, state: Int) {
        super.onStateChanged(call, state)
        // The emit runs before the branch below, so observers see every state change, including
        // states that the branch ignores.
        CallStateHolder.callStateChange.emit(call)

        when (state) {
            Call.STATE_HOLDING -> {
                // With one tracked call, the held call is shown with type 3. With two, the call
                // that findActiveCall picks is shown with its own display type. Any other count
                // shows nothing.
                if (LogHelper.callMap.size == 1) {
                    logHelper.showCallWithInfo(call, 3)
                } else if (LogHelper.callMap.size == 2) {
                    LogHelper.findActiveCall()?.let { active ->
                        logHelper.showCallWithInfo(active, CallHelpers.displayType(active))
                    }
                }
            }

            Call.STATE_ACTIVE -> {
                logHelper.showCallWithInfo(call, 2)
            }
        }
    }

    override fun onDetailsChanged(call: Call?, details: Call.Details?) {
        super.onDetailsChanged(call, details)
        val oldCall = call ?: return

        // A tracked call whose key changed is stored again under its new key
        if (LogHelper.containsCall(oldCall) && !LogHelper.callMap.containsKey(CallHelpers.callId(oldCall))) {
            val context = logHelper.context

            // Both the cached path and the fetch path, whether it succeeds or fails, end by
            // refreshing the screen for this call.
            val callback: () -> Unit = {
                logHelper.showCallWithInfo(oldCall, CallHelpers.displayType(oldCall))
            }
            // The old entry is found by the call itself and removed before the new key is stored,
            // so the map keeps one entry for this call. The info slot starts empty.
            LogHelper.removeCall(oldCall)
            LogHelper.callMap[CallHelpers.callId(oldCall)] = CountryRegion(oldCall, null)
            val callId = CallHelpers.callId(oldCall)
            val cachedInfo = LogHelper.findCallInfo(oldCall)

            if (cachedInfo != null) {
                LogHelper.updateCallInfo(callId, cachedInfo)
                callback()
            } else {
                CallInfoFetcher(context).fetch(oldCall, object : CallInfoCallback {
                    override fun onInfoFetched(info: CallInfo) {
                        LogHelper.updateCallInfo(callId, info)
                        callback()
                    }

                    override fun onError(error: String) {
                        callback.invoke()
                    }
                })
            }
        }
    }


    override fun onChildrenChanged(call: Call, children: List<Call>) {
        super.onChildrenChanged(call, children)
        CallStateHolder.callChildrenChange.emit(children)
    }

    override fun onCallDestroyed(call: Call) {
        super.onCallDestroyed(call)
        CallStateHolder.callStateChange.emit(call)
    }

}
