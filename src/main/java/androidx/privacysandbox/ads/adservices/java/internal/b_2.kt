/*
 * Passes a coroutine Job's completion on to a future completer. On each call it settles the
 * completer according to the throwable it receives.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.j_2

import java.util.concurrent.CancellationException

import k4.l_2

import kotlin.jvm.internal.n_2

import kotlinx.coroutines.k0_2
import kotlinx.coroutines.l0_2

import z3.q_2

class b_2(
    completer: j_2,
    thisAsListenableFuture: l0_2
) : n_2(1), l_2 {

    val completer: j_2 = completer

    /** Job whose completed value is passed to the completer on success. */
    val thisAsListenableFuture: k0_2 = thisAsListenableFuture

    /**
     * A CancellationException cancels the completer, and any other throwable fails it with that
     * cause. A null throwable completes it with the job's value read through d().
     */
    override fun invoke(o: Any?): Any? {
        val t = o as Throwable?
        if (t != null) {
            if (t is CancellationException) {
                completer.c()
            } else {
                completer.d(t)
            }
        } else {
            completer.b(thisAsListenableFuture.d())
        }
        return q_2.INSTANCE
    }
}
