/*
 * Creates, drops, checks and opens the SQLite schema behind PhoneDatabase. The schema has four
 * tables: name_info, phone_numbers, quick_decline_msg and call_info. The constructor passes
 * version 3 and two hash strings to RoomOpenDelegate. createAllTables records the first of these
 * hashes in room_master_table so the stored schema can be matched on later opens. onValidateSchema
 * compares each table as it exists on disk with the layout expected here and reports the first
 * mismatch. onOpen enables foreign keys on every connection, which the cascade from name_info to
 * phone_numbers needs.
 */
package com.MiviLix.database

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class PhoneDatabaseOpenDelegate(
    private val database: PhoneDatabase_Impl
) : RoomOpenDelegate(3, "9b07ce80a6af89a885050230f482ccb2", "29a668e9b37c3470be49278be34619c5") {
    /**
     * Every CREATE uses IF NOT EXISTS, so running it against tables that are already present
     * leaves them untouched.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // id has no AUTOINCREMENT, so name_info ids come from the rows being inserted rather than
        // from SQLite.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `name_info` (`id` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `prefix` TEXT NOT NULL, `firstName` TEXT NOT NULL, `middleName` TEXT NOT NULL, `surname` TEXT NOT NULL, `suffix` TEXT NOT NULL, `company` TEXT NOT NULL, `jobTitle` TEXT NOT NULL, `photoUri` TEXT NOT NULL, `thumbnailUri` TEXT NOT NULL, `ringtone` TEXT NOT NULL, `accountName` TEXT NOT NULL, `accountType` TEXT NOT NULL, `starred` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `isFirstInGroup` INTEGER NOT NULL, `isLastInGroup` INTEGER NOT NULL, `isFirstInFavGroup` INTEGER NOT NULL, `isLastInFavGroup` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The foreign key from data_id to name_info.id uses ON DELETE CASCADE, so removing a
        // name_info row removes its phone numbers too. This only takes effect on connections where
        // onOpen has set foreign_keys on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `phone_numbers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data_id` INTEGER NOT NULL, `contact_id` INTEGER NOT NULL, `value` TEXT NOT NULL, `type` INTEGER NOT NULL, `label` TEXT NOT NULL, `normalizedNumber` TEXT NOT NULL, `isPrimary` INTEGER NOT NULL, `newDataId` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, FOREIGN KEY(`data_id`) REFERENCES `name_info`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `quick_decline_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `isFirstInList` INTEGER NOT NULL, `isLastInList` INTEGER NOT NULL)")
        // name is the only column among the four tables without NOT NULL. The validation entry for
        // it below passes notNull false to match.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `call_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `number` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same hash that the constructor receives first, in the row with id 42. INSERT
        // OR REPLACE overwrites any value already there.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b07ce80a6af89a885050230f482ccb2')")
    }

    /**
     * Drops the four data tables but not room_master_table. createAllTables then rewrites that
     * table's hash row with INSERT OR REPLACE.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `name_info`")
        connection.execSQL("DROP TABLE IF EXISTS `phone_numbers`")
        connection.execSQL("DROP TABLE IF EXISTS `quick_decline_msg`")
        connection.execSQL("DROP TABLE IF EXISTS `call_info`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Removes any FTS sync triggers before a migration runs.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    /**
     * Checks the tables in the order name_info, phone_numbers, quick_decline_msg, call_info, and
     * returns at the first table whose on-disk layout differs. The message shows the expected and
     * found TableInfo side by side.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsNameInfo: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The Column arguments are name, SQL type, notNull, primary key position and default
        // value. Position 1 marks id as the only primary key column, and 0 marks a non-key column.
        _columnsNameInfo.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("contactId", Column("contactId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("prefix", Column("prefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("firstName", Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("middleName", Column("middleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("surname", Column("surname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("suffix", Column("suffix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("company", Column("company", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("jobTitle", Column("jobTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("photoUri", Column("photoUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("thumbnailUri", Column("thumbnailUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("ringtone", Column("ringtone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("accountName", Column("accountName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("accountType", Column("accountType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("starred", Column("starred", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("displayName", Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("isFirstInGroup", Column("isFirstInGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("isLastInGroup", Column("isLastInGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("isFirstInFavGroup", Column("isFirstInFavGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNameInfo.put("isLastInFavGroup", Column("isLastInFavGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNameInfo: MutableSet<ForeignKey> = LinkedHashSet()
        val _indicesNameInfo: MutableSet<Index> = LinkedHashSet()
        val _infoNameInfo: TableInfo = TableInfo("name_info", _columnsNameInfo, _foreignKeysNameInfo, _indicesNameInfo)
        // read inspects the live table on this connection. The TableInfo objects are compared by
        // value, so a column added, removed or retyped in the database makes them unequal.
        val _existingNameInfo: TableInfo = read(connection, "name_info")
        if (_infoNameInfo != _existingNameInfo) {
            return ValidationResult(false, "name_info(app.dialer.model.ContactData).\n Expected:\n" + _infoNameInfo + "\n" + " Found:\n" + _existingNameInfo)
        }
        val _columnsPhoneNumbers: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPhoneNumbers.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoneNumbers.put("data_id", Column("data_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoneNumbers.put("contact_id", Column("contact_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoneNumbers.put("value", Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoneNumbers.put("type", Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoneNumbers.put("label", Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoneNumbers.put("normalizedNumber", Column("normalizedNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoneNumbers.put("isPrimary", Column("isPrimary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoneNumbers.put("newDataId", Column("newDataId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoneNumbers.put("isBlocked", Column("isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoneNumbers.put("isSelected", Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPhoneNumbers: MutableSet<ForeignKey> = LinkedHashSet()
        // The ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns. They must match the CASCADE and NO ACTION declared in
        // createAllTables for validation to pass.
        _foreignKeysPhoneNumbers.add(ForeignKey("name_info", "CASCADE", "NO ACTION", listOf("data_id"), listOf("id")))
        val _indicesPhoneNumbers: MutableSet<Index> = LinkedHashSet()
        val _infoPhoneNumbers: TableInfo = TableInfo("phone_numbers", _columnsPhoneNumbers, _foreignKeysPhoneNumbers, _indicesPhoneNumbers)
        val _existingPhoneNumbers: TableInfo = read(connection, "phone_numbers")
        if (_infoPhoneNumbers != _existingPhoneNumbers) {
            return ValidationResult(false, "phone_numbers(app.dialer.model.PhoneNumber).\n Expected:\n" + _infoPhoneNumbers + "\n" + " Found:\n" + _existingPhoneNumbers)
        }
        val _columnsQuickDeclineMsg: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQuickDeclineMsg.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuickDeclineMsg.put("key", Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuickDeclineMsg.put("isDefault", Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuickDeclineMsg.put("isFirstInList", Column("isFirstInList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuickDeclineMsg.put("isLastInList", Column("isLastInList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQuickDeclineMsg: MutableSet<ForeignKey> = LinkedHashSet()
        val _indicesQuickDeclineMsg: MutableSet<Index> = LinkedHashSet()
        val _infoQuickDeclineMsg: TableInfo = TableInfo("quick_decline_msg", _columnsQuickDeclineMsg, _foreignKeysQuickDeclineMsg, _indicesQuickDeclineMsg)
        val _existingQuickDeclineMsg: TableInfo = read(connection, "quick_decline_msg")
        if (_infoQuickDeclineMsg != _existingQuickDeclineMsg) {
            return ValidationResult(false, "quick_decline_msg(app.dialer.model.QuickMessage).\n Expected:\n" + _infoQuickDeclineMsg + "\n" + " Found:\n" + _existingQuickDeclineMsg)
        }
        val _columnsCallInfo: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCallInfo.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false here, matching the nullable name column in call_info's CREATE
        // statement.
        _columnsCallInfo.put("name", Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCallInfo.put("number", Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCallInfo.put("timestamp", Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCallInfo: MutableSet<ForeignKey> = LinkedHashSet()
        val _indicesCallInfo: MutableSet<Index> = LinkedHashSet()
        val _infoCallInfo: TableInfo = TableInfo("call_info", _columnsCallInfo, _foreignKeysCallInfo, _indicesCallInfo)
        val _existingCallInfo: TableInfo = read(connection, "call_info")
        if (_infoCallInfo != _existingCallInfo) {
            return ValidationResult(false, "call_info(com.MiviLix.database.CallInfo).\n Expected:\n" + _infoCallInfo + "\n" + " Found:\n" + _existingCallInfo)
        }
        // Reached only when all four tables match, so the database is accepted as it is.
        return ValidationResult(true, null)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Foreign key enforcement in SQLite is set per connection, so it is turned on each time a
        // connection opens. Without this line, the ON DELETE CASCADE on phone_numbers would not
        // run.
        connection.execSQL("PRAGMA foreign_keys = ON")
        database.initInvalidationTracker(connection)
    }
}
