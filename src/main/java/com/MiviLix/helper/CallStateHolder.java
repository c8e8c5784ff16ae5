package com.MiviLix.helper;

import androidx.room.u1_2;

/**
 * Holder object for storing call state information.
 *
 * Stores the current call state, call children changes, and audio state changes.
 * Uses LiveData to notify observers of state changes.
 */
public final class CallStateHolder {
    /**
     * The state fields are static, so every caller shares them whichever reference is used.
     */
    public static final CallStateHolder INSTANCE = new CallStateHolder();

    private static final androidx.lifecycle.m0_2 callStateChange = new androidx.lifecycle.m0_2();
    private static final androidx.lifecycle.m0_2 callChildrenChange = new androidx.lifecycle.m0_2();
    /**
     * Unlike the two fields above, this one sits behind a delegate and is read through getValue().
     */
    private static final z3.d_2 callAudioStateChangeDelegate =
            kotlin.collections.o_2.p(new u1_2(3));

    public static androidx.lifecycle.m0_2 getCallStateChange() { return callStateChange; }

    public static androidx.lifecycle.m0_2 getCallChildrenChange() { return callChildrenChange; }

    public static androidx.lifecycle.m0_2 getCallAudioStateChange() {
        return (androidx.lifecycle.m0_2) callAudioStateChangeDelegate.getValue();
    }
}
