/*
 * Wraps a function as a LiveData Observer and exposes that function through FunctionAdapter, so
 * equality and hashing follow the wrapped function.
 */
package com.MiviLix.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that passes every value on to the wrapped function
class FunctionObserver(private val function: (T: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter whose delegate equals this function;
     * anything else is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
