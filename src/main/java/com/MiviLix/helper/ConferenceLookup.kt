package com.MiviLix.helper

import android.telecom.Call
import app.dialer.model.CallInfo
import kotlin.jvm.internal.Ref

/**
 * The call screen's lookup of a conference's participants: each call with its caller info, as the
 * (call, info) pairs the participant list needs, gathered by CallInfoCollector; [callback] gets the
 * list once every lookup is in (at once, empty, for no calls).
 */
fun ContactHelper.lookupCallContacts(calls: List<Call?>?, callback: (Any?) -> Any?) {
    // A null list and null entries are dropped, so the count the collectors wait for covers only
    // real calls.
    val participants = calls.orEmpty().filterNotNull()
    val collected = ArrayList<Pair<Call, CallInfo>>()
    // With no calls no collector would ever fire, so the empty list is reported at once.
    if (participants.isEmpty()) {
        callback(collected)
        return
    }
    // One counter is shared by all collectors.
    val counter = Ref.IntRef()
    for (call in participants) {
        val collector = CallInfoCollector(collected, call, counter, participants.size, callback)
        lookupCallContact(call) { collector(it) }
    }
}
