package com.MiviLix.utility

import android.telecom.Call

/**
 * Merged one-argument lambda class that captures nothing; kind picks the body. Only kind 6
 * exists: the conference list's end button, which disconnects that participant's call (the item
 * is the (call, info) pair of the row).
 */
class DisconnectCallAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        // The item must be a Pair whose first half is a Call, or the cast throws.
        val call = (item as Pair<*, *>).first as Call
        call.disconnect()
        return Unit
    }
}
