/*
 * Holds the resumed value and a label for AsyncUtils.runSuspending; invokeSuspend stores the
 * value, sets the top bit of label and calls runSuspending again with itself.
 */
package com.MiviLix.utility;

/**
 * Continuation for the suspending AsyncUtils.runSuspending call.
 */
public final class HelperContinuation extends c4.c_2
{
    Object result;
    int label;
    boolean flag;

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        label |= 0x80000000;
        return AsyncUtils.runSuspending(null, false, this);
    }

    public HelperContinuation(kotlin.coroutines.d_2 completion)
    {
        super(completion);
    }
}
