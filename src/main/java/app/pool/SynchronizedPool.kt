package app.pool

import androidx.core.util.Pools.SimplePool

/**
 * Acquire and release share one lock, so the two never interleave across threads.
 */
internal class SynchronizedPool(maxPoolSize: Int) : SimplePool<Any>(maxPoolSize) {

    private val lock = Any()

    override fun release(instance: Any): Boolean =
        synchronized(lock) { super.release(instance)  }

    override fun acquire(): Any? =
        synchronized(lock) { super.acquire() }

}
