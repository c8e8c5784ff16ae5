/*
 * Stores and reads quick decline messages in the quick_decline_msg table of the given
 * RoomDatabase. Each public method is a suspending call that runs its SQL through
 * performSuspending: inserts and deletes take a writable connection inside a transaction and go
 * through the two adapter fields, while the load reads on a read-only connection. The companion
 * functions take the repository as an explicit argument so that its adapters can run on a
 * connection the caller already holds.
 */
package com.MiviLix.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.dialer.model.QuickMessage
import kotlin.reflect.KClass

class CallLogRepository(private val __db: RoomDatabase) {
    /**
     * Writes one message per call. nullif(?, 0) turns an id of 0 into NULL, so SQLite's
     * AUTOINCREMENT assigns a fresh id, while any other id replaces the row that already has it.
     * For example, a message with id 0 becomes a new row, and a message with id 5 overwrites row
     * 5.
     */
    private val __insertAdapterOfQuickMessage: EntityInsertAdapter<QuickMessage> = object : EntityInsertAdapter<QuickMessage>() {
        protected override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `quick_decline_msg` (`id`,`key`,`isDefault`,`isFirstInList`,`isLastInList`) VALUES (nullif(?, 0),?,?,?,?)"
        }

        protected override fun bind(statement: SQLiteStatement, entity: QuickMessage) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.key)
            // SQLite has no boolean type, so each flag is stored as 1 or 0. loadAllQuickMessages
            // reads it back as true for any nonzero value.
            statement.bindLong(3, if (entity.isDefault) 1L else 0L)
            statement.bindLong(4, if (entity.isFirstInList) 1L else 0L)
            statement.bindLong(5, if (entity.isLastInList) 1L else 0L)
        }
    }

    /**
     * Only the id is bound, so the other fields of the message passed in do not affect which row
     * is removed. A message whose id matches no row deletes nothing.
     */
    private val __deleteAdapterOfQuickMessage: EntityDeleteOrUpdateAdapter<QuickMessage> = object : EntityDeleteOrUpdateAdapter<QuickMessage>() {
        protected override fun createQuery(): String {
            return "DELETE FROM `quick_decline_msg` WHERE `id` = ?"
        }

        protected override fun bind(statement: SQLiteStatement, entity: QuickMessage) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    /**
     * isReadOnly is false and inTransaction is true, so the insert runs on a writable connection
     * and commits as one unit.
     */
    suspend fun insertQuickMessage(message: QuickMessage): Unit = performSuspending(__db, false, true) { _connection ->
        insertQuickMessageOnConnection(this@CallLogRepository, message, _connection)
    }

    /**
     * With ORDER BY isDefault DESC, rows stored with isDefault = 1 come before those with 0. Rows
     * that share the same isDefault value come back in whatever order SQLite returns them.
     */
    suspend fun loadAllQuickMessages(): List<QuickMessage> {
        val _sql: String = "SELECT * FROM quick_decline_msg ORDER BY isDefault DESC"
        return performSuspending(__db, true, false) { _connection -> val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // These fixed positions depend on SELECT * returning the columns in their CREATE
                // TABLE order: id, key, isDefault, isFirstInList, isLastInList. Reordering the
                // table's columns would shift every value read below.
                val _columnIndexOfId: Int = 0
                val _columnIndexOfKey: Int = 1
                val _columnIndexOfIsDefault: Int = 2
                val _columnIndexOfIsFirstInList: Int = 3
                val _columnIndexOfIsLastInList: Int = 4
                val _result: MutableList<QuickMessage> = mutableListOf()
                // Each call to step() advances to the next row and returns false after the last
                // one. An empty table therefore yields an empty list.
                while (_stmt.step()) {
                    val _item: QuickMessage
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_columnIndexOfKey)
                    val _tmpIsDefault: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
                    _tmpIsDefault = _tmp != 0
                    val _tmpIsFirstInList: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsFirstInList).toInt()
                    _tmpIsFirstInList = _tmp_1 != 0
                    val _tmpIsLastInList: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsLastInList).toInt()
                    _tmpIsLastInList = _tmp_2 != 0
                    _item = QuickMessage(_tmpId,_tmpKey,_tmpIsDefault,_tmpIsFirstInList,_tmpIsLastInList)
                    _result.add(_item)
                }
                _result
            } finally {
                // The statement is closed in finally, so it is released even if reading a row
                // throws.
                _stmt.close()
            }
        }
    }

    suspend fun deleteQuickMessage(message: QuickMessage): Unit = performSuspending(__db, false, true) { _connection ->
        deleteQuickMessageOnConnection(this@CallLogRepository, message, _connection)
    }

    companion object {
        /**
         * Returns an empty list because every column maps to an Int, a String or a Boolean, none
         * of which needs a type converter.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        @JvmStatic
        fun insertQuickMessageOnConnection(
            `this`: CallLogRepository,
            quickMessage: QuickMessage,
            _connection: SQLiteConnection
        ) {
            `this`.__insertAdapterOfQuickMessage.insert(_connection, quickMessage)
        }

        @JvmStatic
        fun deleteQuickMessageOnConnection(
            `this`: CallLogRepository,
            quickMessage: QuickMessage, _connection: SQLiteConnection) {
            `this`.__deleteAdapterOfQuickMessage.handle(_connection, quickMessage)
        }
    }
}
