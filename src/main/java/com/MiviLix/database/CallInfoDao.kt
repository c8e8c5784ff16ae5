package com.MiviLix.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlin.reflect.KClass

class CallInfoDao(
    private val __db: RoomDatabase,
) {
    private val __insertAdapterOfCallInfo: EntityInsertAdapter<Any> = MultiEntityInsertAdapter(0)

    /**
     * Runs on a writable connection inside a transaction, so each insert is atomic.
     */
    suspend fun insert(callInfo: CallInfo) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfCallInfo.insert(_connection, callInfo)
        }
    }

    companion object {
        /**
         * CallInfo needs no type converters.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
