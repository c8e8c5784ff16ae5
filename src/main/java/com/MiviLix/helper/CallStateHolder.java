package com.MiviLix.helper;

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

    public static final androidx.lifecycle.MutableLiveData callStateChange = new androidx.lifecycle.MutableLiveData();
    public static final androidx.lifecycle.MutableLiveData callChildrenChange = new androidx.lifecycle.MutableLiveData();
    /**
     * Unlike the two fields above, this one sits behind a delegate and is read through getValue().
     */
    private static final kotlin.Lazy callAudioStateChangeDelegate =
            kotlin.LazyKt.lazy(androidx.lifecycle.MutableLiveData::new);

    public static androidx.lifecycle.MutableLiveData getCallStateChange() { return callStateChange; }

    public static androidx.lifecycle.MutableLiveData getCallChildrenChange() { return callChildrenChange; }

    public static androidx.lifecycle.MutableLiveData getCallAudioStateChange() {
        return (androidx.lifecycle.MutableLiveData) callAudioStateChangeDelegate.getValue();
    }
}
