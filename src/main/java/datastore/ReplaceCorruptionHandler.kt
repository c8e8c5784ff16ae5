/*
 * Implements d_2 by passing each c_2 to the supplied function and returning its result.
 */
package datastore

import androidx.datastore.core.c_2
import androidx.datastore.core.d_2

class ReplaceCorruptionHandler<T>(
    private val produceNewData: (c_2) -> T
) : d_2<T> {
    override fun a(ex: c_2): T {
        return produceNewData.invoke(ex)
    }
}
