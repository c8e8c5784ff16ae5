/*
 * Adapts a FragmentCallback2 to a LiveData Observer, forwarding each value to it; equality and
 * hash follow the wrapped function, so wrappers around the same callback compare equal.
 */
package com.MiviLix.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver2(private val function: FragmentCallback2) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                (this.functionDelegate == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
