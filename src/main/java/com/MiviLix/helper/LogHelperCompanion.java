package com.MiviLix.helper;

import android.content.Context;
import android.telecom.Call;

/**
 * The type of LogHelper's companion (the call registry) as its Java callers name it, with the two
 * lookups they call on it statically.
 */
public interface LogHelperCompanion {
    /**
     * Static, so Java callers need not reach through LogHelper.Companion.
     */
    static Call findCall(String callId) {
        return LogHelper.Companion.findCall(callId);
    }

    static boolean isMicrophoneMuted(Context context) {
        return LogHelper.Companion.isMicrophoneMuted(context);
    }
}
