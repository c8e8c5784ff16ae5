package com.MiviLix.fragment

import androidx.lifecycle.Observer
import functions.Callback1
import kotlin.jvm.internal.i_2

class FunctionObserver2(private val function: FragmentCallback2) : Observer<Any?>,
    i_2 {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun a(): Callback1 {
        return function
    }

    /**
     * Equality and hash follow the wrapped callback, so two wrappers around the same
     * FragmentCallback2 compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is i_2 &&
                (this.a() == (other as i_2).a())
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
