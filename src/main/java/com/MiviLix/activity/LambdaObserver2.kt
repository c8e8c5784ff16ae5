/*
 * Wraps a function as a LiveData Observer that forwards each value and drops the function's
 * result. Equality and hash rest on the wrapped function, so two wrappers of one function count as
 * the same observer.
 */
package com.MiviLix.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver2(private val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    override fun hashCode() = function.hashCode()

    override fun getFunctionDelegate() = function
}
