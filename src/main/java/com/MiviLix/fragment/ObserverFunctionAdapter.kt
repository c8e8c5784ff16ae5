/*
 * Wraps a FragmentCallback as a lifecycle Observer, passing each changed value to the callback.
 */
package com.MiviLix.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(
    function: FragmentCallback
) : Observer<Any?>, FunctionAdapter {

    private val function: Function1<Any?, Any?> = function

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hashCode both come from the wrapped callback, so two adapters around the same
     * callback are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other is Observer<*> && other is FunctionAdapter -> {
                function == other.getFunctionDelegate()
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
