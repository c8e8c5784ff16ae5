/*
 * Holds the suspended state of ContactSync.syncContactList between resumptions: three saved
 * values, the last resume result and the state label.
 */
package com.MiviLix.database;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of ContactSync.syncContactList.
 */
public final class InsertContinuation extends ContinuationImpl {

    public InsertContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the low bits; for example label 2 becomes
        // Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the suspending function with null arguments, passing this object as its state.
        return ContactSync.syncContactList(null, null, this);
    }

    Object arg0;
    Object arg1;
    Object arg2;
    Object result;
    int label;
}
