package com.MiviLix.activity

import androidx.lifecycle.n0
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that hands every value to [function]; equal to any adapter wrapping the same function.
 */
class FunctionObserver<T>(private val function: ObserverCallback) : n0<T>, FunctionAdapter {
    override fun b(p: T) {
        function.invoke(p)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Two wrappers around the same callback compare equal, which matches hashCode below, since
     * both use only the function.
     */
    override fun equals(other: Any?): Boolean =
        if (other is n0<*> && other is FunctionAdapter)
            function == (other as FunctionAdapter).functionDelegate
        else false

    override fun hashCode(): Int = function.hashCode()
}
