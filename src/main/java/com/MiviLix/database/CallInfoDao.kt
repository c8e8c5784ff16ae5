/*
 * Writes CallInfo rows: insert opens a transaction on the database and hands its connection to
 * insertOnConnection, which runs the kind-0 shared adapter's INSERT OR REPLACE into call_info.
 */
package com.MiviLix.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

class CallInfoDao(
    private val __db: RoomDatabase,
) {
    private val __insertAdapterOfCallInfo: EntityInsertAdapter<Any> = MultiEntityInsertAdapter(0)

    suspend fun insert(callInfo: CallInfo) {
        // False and true ask for a writable connection inside a transaction.
        performSuspending(__db, false, true) { _connection ->
            insertOnConnection(this@CallInfoDao, callInfo, _connection)
        }
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        fun insertOnConnection(`this`: CallInfoDao, callInfo: CallInfo, _connection: SQLiteConnection) {
            `this`.__insertAdapterOfCallInfo.insert(_connection, callInfo)
        }
    }
}
