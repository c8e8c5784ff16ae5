package com.MiviLix.service

import android.net.Uri
import android.os.Looper
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.DisconnectCause
import android.telecom.InCallAdapter
import android.telecom.ParcelableCall
import android.telecom.Phone
import com.Dorvoto.waitFor
import com.MiviLix.helper.LogHelper
import com.android.internal.telecom.IInCallAdapter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.lang.reflect.Proxy

/** The app, as Robolectric's shadows take it. */
val application get() = RuntimeEnvironment.getApplication()

/** The next activity the app started. */
fun nextStarted(): android.content.Intent = shadowOf(application).nextStartedActivity

/** Waits for the app to start [activity] (the caller lookup ends on a worker thread); its intent. */
fun awaitStarted(activity: Class<*>): android.content.Intent {
    // Drains every started activity and keeps the last one of [activity]'s class; the others are
    // dropped.
    var found: android.content.Intent? = null
    com.Dorvoto.waitFor {
        generateSequence { shadowOf(application).nextStartedActivity }.forEach { if (it.component?.className == activity.name) found = it }
        found != null
    }
    return found!!
}

/**
 * Telecom as CallService meets it, the way Robolectric's own telecom tests build it: the service
 * gets a Phone whose InCallAdapter records what the app asks telecom to do ([commands], e.g.
 * "answerCall c1 0"), and calls come and change as ParcelableCalls, as telecom sends them.
 */
class Telecom {
    val service: CallService = Robolectric.buildService(CallService::class.java).create().get()
    val commands = mutableListOf<String>()
    private val phone: Phone

    init {
        // Records each adapter call as its name and arguments joined by spaces, skips Object's own
        // methods, and returns null for all.
        val binder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IInCallAdapter::class.java)) { _, m, args ->
            if (m.declaringClass != Any::class.java) commands += (listOf(m.name) + args.orEmpty().map { "$it" }).joinToString(" ")
            null
        } as IInCallAdapter
        // Phone's hidden constructor is reached by reflection; the last argument is the target SDK
        // version handed to it.
        phone = ReflectionHelpers.callConstructor(
            Phone::class.java, from(InCallAdapter::class.java, InCallAdapter(binder)),
            from(String::class.java, service.packageName), from(Int::class.javaPrimitiveType, 35)
        )
        // The service's own listener, so added and updated calls reach CallService as they would
        // from telecom.
        phone.addListener(ReflectionHelpers.getField(service, "mPhoneListener"))
        ReflectionHelpers.setField(service, "mPhone", phone)
        // callMap outlives a test; clearing it keeps earlier tests' calls out.
        LogHelper.callMap.clear()
    }

    /** Telecom's state of call [id] (a call sent DISCONNECTED, for [reason], is removed); [children] make it a conference, [conferenceable] may join it. */
    fun send(
        id: String, state: Int, number: String = "5550100", capabilities: Int = 0,
        children: List<String> = emptyList(), conferenceable: List<String> = emptyList(), connectTime: Long = 0,
        reason: String? = null,
    ) {
        val call = ParcelableCall.ParcelableCallBuilder().setId(id).setState(state)
            .setHandle(Uri.fromParts("tel", number, null)).setCapabilities(capabilities)
            .setProperties(if (children.isEmpty()) 0 else Call.Details.PROPERTY_CONFERENCE)
            .setChildCallIds(children).setConferenceableCallIds(conferenceable).setConnectTimeMillis(connectTime)
            .setDisconnectCause(DisconnectCause(DisconnectCause.UNKNOWN, null, null, reason)).setCannedSmsResponses(emptyList())
            .setExtras(null).setIntentExtras(null).createParcelableCall()
        // The first send of an id adds the call and later sends update it, whatever the state.
        val method = if (call(id) == null) "internalAddCall" else "internalUpdateCall"
        ReflectionHelpers.callInstanceMethod<Unit>(phone, method, from(ParcelableCall::class.java, call))
        // Runs the callbacks the add or update posted to the main looper.
        idle()
        // The caller lookups end on a worker thread; none is left to end in a later test.
        waitFor { LogHelper.callMap.values.all { it.second != null } }
    }

    /**
     * Matched on the telecom id the call holds.
     */
    fun call(id: String): Call? = phone.calls.firstOrNull { ReflectionHelpers.getField<String>(it, "mTelecomCallId") == id }

    /** The audio state telecom reports: [route] of the routes in [mask]. */
    fun audio(route: Int, mask: Int = CallAudioState.ROUTE_EARPIECE or CallAudioState.ROUTE_SPEAKER, muted: Boolean = false) {
        ReflectionHelpers.callInstanceMethod<Unit>(
            phone, "internalCallAudioStateChanged", from(CallAudioState::class.java, CallAudioState(muted, route, mask))
        )
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
