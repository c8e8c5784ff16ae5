/*
 * Serves as a per-call callback. It casts the incoming value to CallInfo, then, under the shared
 * list's lock, appends the call with that info and bumps the shared counter.
 */
package com.MiviLix.helper

import android.telecom.Call
import app.dialer.model.CallInfo
import java.util.ArrayList

// Gathers call info for each call and reports once all expected results are in.
class CallInfoCollector(
    private val collected: ArrayList<Pair<Call, CallInfo>>,
    private val call: Call,
    private val counter: kotlin.jvm.internal.Ref.IntRef,
    private val expectedCount: Int,
    private val onAllCollected: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {

        val callInfo = value as CallInfo

        synchronized(collected) {

            collected.add(
                Pair(
                    call,
                    callInfo
                )
            )

            counter.element++

            if (counter.element == expectedCount) {
                // Runs only when the count equals expectedCount exactly. It passes the shared list
                // itself while still holding its lock.
                onAllCollected.invoke(collected)
            }
        }

        return Unit
    }
}
