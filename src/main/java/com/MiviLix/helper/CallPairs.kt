package com.MiviLix.helper

import android.telecom.Call
import app.dialer.model.CallInfo

/** The call of a tracked (call, info) pair (pair.CountryRegion). */
val Pair<Call, CallInfo?>.call: Call get() = first

/** The caller info of a tracked (call, info) pair; null until the lookup ends. */
val Pair<Call, CallInfo?>.info: CallInfo? get() = second
