package com.MiviLix.helper

import android.os.Build
import android.telecom.Call
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The app's merged coroutine and call helpers.
 */
object CallHelpers {

    /** launch: [block] runs in [scope], on [context] when one is given. [mask] only marks the defaulted arguments. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    /** The call's state (Call.STATE_*). */
    @JvmStatic
    fun state(call: Call): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) call.details.state else @Suppress("DEPRECATION") call.state

    /** True for a conference call. */
    @JvmStatic
    fun isConference(call: Call): Boolean = call.details.hasProperty(Call.Details.PROPERTY_CONFERENCE)

    /** The number of the call, empty when it has none (e.g. a private number). */
    @JvmStatic
    fun number(call: Call): String = call.details?.handle?.schemeSpecificPart ?: ""

    /** The id the app keys its calls by (extra_callID); stable for the lifetime of the call. */
    @JvmStatic
    fun callId(call: Call): String = System.identityHashCode(call).toString()

    /**
     * How the call is shown: 0 incoming, 1 dialing, 2 ongoing, 3 on hold, 4 conference, 5 anything
     * else (VersionUtils.NOTIFICATION_*).
     */
    @JvmStatic
    fun displayType(call: Call): Int = when (state(call)) {
        // Only a ringing call counts as incoming (type 0).
        Call.STATE_RINGING -> 0
        // Every state before the call connects shows as dialing, including the account pick and a
        // pulled call.
        Call.STATE_NEW, Call.STATE_DIALING, Call.STATE_CONNECTING, Call.STATE_SELECT_PHONE_ACCOUNT,
        Call.STATE_PULLING_CALL -> 1
        // The conference check applies only to an active call, so a held conference shows as on
        // hold (3).
        Call.STATE_ACTIVE -> if (isConference(call)) 4 else 2
        // A held call is 3 whether or not it is a conference; every other state, e.g.
        // disconnected, falls to 5.
        Call.STATE_HOLDING -> 3
        else -> 5
    }
}
