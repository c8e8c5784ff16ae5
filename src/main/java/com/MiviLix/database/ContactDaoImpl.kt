/*
 * Reads and writes contact rows in name_info and their phone numbers in phone_numbers.
 * phone_numbers.data_id points at name_info.id. Writes go through the adapter fields or through
 * hand-built SQL. Suspending methods run on performSuspending, while the two list loaders block on
 * performBlocking inside a read-only transaction. getAllContacts first reads every name_info row
 * and then fills each one's phone list through fetchPhoneNumbersByDataIds. It matches numbers to
 * contacts by id, using a LongSparseArray whose lists are shared with the caller.
 */
package com.MiviLix.database

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.dialer.model.Contact
import app.dialer.model.ContactData
import app.dialer.model.PhoneNumber
import kotlin.reflect.KClass

/**
 * DAO (Data Access Object) implementation for NameInfo and PhoneNumber entities
 */
class ContactDaoImpl(
    private val __db: RoomDatabase
) : ContactDao {

    /**
     * The id is bound as given, with no nullif, because name_info.id is a plain INTEGER PRIMARY
     * KEY without AUTOINCREMENT. The caller supplies the id, and a row that already has it is
     * replaced.
     */
    private val __insertAdapterOfNameInfo: EntityInsertAdapter<ContactData> = object : EntityInsertAdapter<ContactData>() {
        protected override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `name_info` (`id`,`contactId`,`prefix`,`firstName`,`middleName`,`surname`,`suffix`,`company`,`jobTitle`,`photoUri`,`thumbnailUri`,`ringtone`,`accountName`,`accountType`,`starred`,`displayName`,`isFirstInGroup`,`isLastInGroup`,`isFirstInFavGroup`,`isLastInFavGroup`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        protected override fun bind(statement: SQLiteStatement, entity: ContactData) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.contactId.toLong())
            statement.bindText(3, entity.prefix)
            statement.bindText(4, entity.firstName)
            statement.bindText(5, entity.middleName)
            statement.bindText(6, entity.surname)
            statement.bindText(7, entity.suffix)
            statement.bindText(8, entity.company)
            statement.bindText(9, entity.jobTitle)
            statement.bindText(10, entity.photoUri)
            statement.bindText(11, entity.thumbnailUri)
            statement.bindText(12, entity.ringtone)
            statement.bindText(13, entity.accountName)
            statement.bindText(14, entity.accountType)
            // starred is stored as a raw integer rather than a 0/1 flag. updateStarred writes any
            // Int into this column.
            statement.bindLong(15, entity.starred.toLong())
            statement.bindText(16, entity.displayName)
            statement.bindLong(17, if (entity.isFirstInGroup) 1L else 0L)
            statement.bindLong(18, if (entity.isLastInGroup) 1L else 0L)
            statement.bindLong(19, if (entity.isFirstInFavGroup) 1L else 0L)
            statement.bindLong(20, if (entity.isLastInFavGroup) 1L else 0L)
        }
    }

    /**
     * nullif(?, 0) stores a phone number whose id is 0 with a NULL id, so AUTOINCREMENT gives it a
     * new one. A nonzero id replaces the existing row with that id.
     */
    private val __insertAdapterOfPhoneNumber: EntityInsertAdapter<PhoneNumber> = object : EntityInsertAdapter<PhoneNumber>() {
        protected override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `phone_numbers` (`id`,`data_id`,`contact_id`,`value`,`type`,`label`,`normalizedNumber`,`isPrimary`,`newDataId`,`isBlocked`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
        }

        protected override fun bind(statement: SQLiteStatement, entity: PhoneNumber) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.data_id.toLong())
            statement.bindLong(3, entity.contact_id.toLong())
            statement.bindText(4, entity.value)
            statement.bindLong(5, entity.type.toLong())
            statement.bindText(6, entity.label)
            statement.bindText(7, entity.normalizedNumber)
            statement.bindLong(8, if (entity.isPrimary) 1L else 0L)
            statement.bindLong(9, entity.newDataId.toLong())
            statement.bindLong(10, if (entity.isBlocked) 1L else 0L)
            statement.bindLong(11, if (entity.isSelected) 1L else 0L)
        }
    }

    /**
     * Rows are matched by id alone, so only the id of the PhoneNumber passed in matters.
     */
    private val __deleteAdapterOfPhoneNumber: EntityDeleteOrUpdateAdapter<PhoneNumber> = object : EntityDeleteOrUpdateAdapter<PhoneNumber>() {
        protected override fun createQuery(): String {
            return "DELETE FROM `phone_numbers` WHERE `id` = ?"
        }

        protected override fun bind(statement: SQLiteStatement, entity: PhoneNumber) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    /**
     * Binds all twenty fields, then binds the id again as parameter 21 for the WHERE clause. The
     * row whose current id equals entity.id is rewritten. OR REPLACE resolves any uniqueness
     * conflict the new values cause by removing the conflicting row.
     */
    private val __updateAdapterOfNameInfo: EntityDeleteOrUpdateAdapter<ContactData> = object : EntityDeleteOrUpdateAdapter<ContactData>() {
        protected override fun createQuery(): String {
            return "UPDATE OR REPLACE `name_info` SET `id` = ?,`contactId` = ?,`prefix` = ?,`firstName` = ?,`middleName` = ?,`surname` = ?,`suffix` = ?,`company` = ?,`jobTitle` = ?,`photoUri` = ?,`thumbnailUri` = ?,`ringtone` = ?,`accountName` = ?,`accountType` = ?,`starred` = ?,`displayName` = ?,`isFirstInGroup` = ?,`isLastInGroup` = ?,`isFirstInFavGroup` = ?,`isLastInFavGroup` = ? WHERE `id` = ?"
        }

        protected override fun bind(statement: SQLiteStatement, entity: ContactData) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.contactId.toLong())
            statement.bindText(3, entity.prefix)
            statement.bindText(4, entity.firstName)
            statement.bindText(5, entity.middleName)
            statement.bindText(6, entity.surname)
            statement.bindText(7, entity.suffix)
            statement.bindText(8, entity.company)
            statement.bindText(9, entity.jobTitle)
            statement.bindText(10, entity.photoUri)
            statement.bindText(11, entity.thumbnailUri)
            statement.bindText(12, entity.ringtone)
            statement.bindText(13, entity.accountName)
            statement.bindText(14, entity.accountType)
            statement.bindLong(15, entity.starred.toLong())
            statement.bindText(16, entity.displayName)
            statement.bindLong(17, if (entity.isFirstInGroup) 1L else 0L)
            statement.bindLong(18, if (entity.isLastInGroup) 1L else 0L)
            statement.bindLong(19, if (entity.isFirstInFavGroup) 1L else 0L)
            statement.bindLong(20, if (entity.isLastInFavGroup) 1L else 0L)
            // The id is bound a second time because the WHERE clause has its own placeholder,
            // separate from the SET `id` = ? placeholder at position 1.
            statement.bindLong(21, entity.id.toLong())
        }
    }

    /**
     * Same layout as the name_info update: eleven SET values, then the id again as parameter 12 to
     * select the row being rewritten.
     */
    private val __updateAdapterOfPhoneNumber: EntityDeleteOrUpdateAdapter<PhoneNumber> = object : EntityDeleteOrUpdateAdapter<PhoneNumber>() {
        protected override fun createQuery(): String {
            return "UPDATE OR REPLACE `phone_numbers` SET `id` = ?,`data_id` = ?,`contact_id` = ?,`value` = ?,`type` = ?,`label` = ?,`normalizedNumber` = ?,`isPrimary` = ?,`newDataId` = ?,`isBlocked` = ?,`isSelected` = ? WHERE `id` = ?"
        }

        protected override fun bind(statement: SQLiteStatement, entity: PhoneNumber) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.data_id.toLong())
            statement.bindLong(3, entity.contact_id.toLong())
            statement.bindText(4, entity.value)
            statement.bindLong(5, entity.type.toLong())
            statement.bindText(6, entity.label)
            statement.bindText(7, entity.normalizedNumber)
            statement.bindLong(8, if (entity.isPrimary) 1L else 0L)
            statement.bindLong(9, entity.newDataId.toLong())
            statement.bindLong(10, if (entity.isBlocked) 1L else 0L)
            statement.bindLong(11, if (entity.isSelected) 1L else 0L)
            statement.bindLong(12, entity.id.toLong())
        }
    }

    /**
     * Runs the interface's default refreshNameInfos inside one suspending transaction, so all of
     * its writes commit together or not at all.
     */
    override suspend fun refreshNameInfos(contacts: List<Contact>): Unit = performInTransactionSuspending(__db) {
        super.refreshNameInfos(contacts)
    }

    /**
     * PhoneDatabaseOpenDelegate.onOpen enables foreign keys and phone_numbers declares ON DELETE
     * CASCADE on data_id. As a result, deleting a name_info row also deletes the phone numbers
     * whose data_id equals this id.
     */
    override suspend fun deleteNameInfoById(id: Int) {
        val _sql: String = "DELETE FROM name_info WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, id.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Builds one placeholder per id. For ids [4, 9, 12] the SQL is DELETE FROM name_info WHERE id
     * IN (?,?,?), and the ids are bound to parameters 1, 2 and 3. The cascade on phone_numbers
     * applies to every deleted row.
     */
    override suspend fun deleteNameInfoByIds(ids: List<Int>) {
        val _stringBuilder = StringBuilder("DELETE FROM name_info WHERE id IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                for (_item in ids) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                // A single step() runs the whole DELETE, because the statement returns no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs the interface's default saveContacts inside one suspending transaction, so a failure
     * partway through rolls back every row it wrote.
     */
    override suspend fun saveContacts(contacts: List<Contact>): Unit = performInTransactionSuspending(__db) {
        super.saveContacts(contacts)
    }

    /**
     * Returns the rowid that SQLite reports for the insert. Because name_info.id is the rowid,
     * that is the id the caller supplied, for example 42 for a ContactData with id 42.
     */
    override suspend fun insertNameInfo(nameInfo: ContactData): Long = performSuspending(__db, false, true) { _connection ->
        insertNameInfoOnConnection(this@ContactDaoImpl, nameInfo, _connection)
    }

    /**
     * Returns the rowid of the new row. For a PhoneNumber with id 0, this is the id AUTOINCREMENT
     * just assigned, which the object passed in does not yet carry.
     */
    override suspend fun insertPhoneNumber(phoneNumber: PhoneNumber): Long = performSuspending(__db, false, true) { _connection ->
        insertPhoneNumberOnConnection(this@ContactDaoImpl, phoneNumber, _connection)
    }

    /**
     * Blocks the calling thread and reads on a read-only connection inside a transaction.
     */
    override fun loadAllNameInfos(): List<ContactData> {
        return performBlocking(__db, true, true) { _connection -> readNameInfos(_connection) }
    }

    /**
     * Every name_info row with its phone_numbers rows, read in one transaction.
     */
    override fun getAllContacts(): List<Contact> = performBlocking(__db, true, true) { _connection ->
        val _nameInfos = readNameInfos(_connection)
        // Keys are name_info ids, and each value is the list that will collect that contact's
        // phone numbers. Putting an empty list for every contact first means contacts with no
        // numbers still get an empty list.
        val _collectionPhoneNumbers = LongSparseArray<MutableList<PhoneNumber>>()
        for (_nameInfo in _nameInfos) {
            _collectionPhoneNumbers.put(_nameInfo.id.toLong(), mutableListOf())
        }
        // Fills the lists in _collectionPhoneNumbers in place, because the same list objects are
        // handed down to the query. This runs inside the same read transaction as the name_info
        // read, so both reads come from one snapshot.
        fetchPhoneNumbersByDataIds(_connection, _collectionPhoneNumbers)
        // orEmpty covers a missing key, and copying into an ArrayList gives each Contact its own
        // list rather than the map's.
        _nameInfos.map { Contact(it, ArrayList(_collectionPhoneNumbers.get(it.id.toLong()).orEmpty())) }
    }

    /**
     * Takes an open connection and runs no transaction of its own, so callers decide the
     * transaction. loadAllNameInfos and getAllContacts both call it from within performBlocking.
     */
    private fun readNameInfos(_connection: SQLiteConnection): List<ContactData> {
        val _sql: String = "SELECT * FROM name_info"
        return run {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Columns are looked up by name here instead of by fixed position.
                // getColumnIndexOrThrow throws if a column is missing from the result, rather than
                // reading the wrong one.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
                val _columnIndexOfPrefix: Int = getColumnIndexOrThrow(_stmt, "prefix")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middleName")
                val _columnIndexOfSurname: Int = getColumnIndexOrThrow(_stmt, "surname")
                val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
                val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
                val _columnIndexOfJobTitle: Int = getColumnIndexOrThrow(_stmt, "jobTitle")
                val _columnIndexOfPhotoUri: Int = getColumnIndexOrThrow(_stmt, "photoUri")
                val _columnIndexOfThumbnailUri: Int = getColumnIndexOrThrow(_stmt, "thumbnailUri")
                val _columnIndexOfRingtone: Int = getColumnIndexOrThrow(_stmt, "ringtone")
                val _columnIndexOfAccountName: Int = getColumnIndexOrThrow(_stmt, "accountName")
                val _columnIndexOfAccountType: Int = getColumnIndexOrThrow(_stmt, "accountType")
                val _columnIndexOfStarred: Int = getColumnIndexOrThrow(_stmt, "starred")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
                val _columnIndexOfIsFirstInGroup: Int = getColumnIndexOrThrow(_stmt, "isFirstInGroup")
                val _columnIndexOfIsLastInGroup: Int = getColumnIndexOrThrow(_stmt, "isLastInGroup")
                val _columnIndexOfIsFirstInFavGroup: Int = getColumnIndexOrThrow(_stmt, "isFirstInFavGroup")
                val _columnIndexOfIsLastInFavGroup: Int = getColumnIndexOrThrow(_stmt, "isLastInFavGroup")
                val _result: MutableList<ContactData> = mutableListOf()
                while (_stmt.step()) {
                    val _item: ContactData
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpContactId: Int
                    _tmpContactId = _stmt.getLong(_columnIndexOfContactId).toInt()
                    val _tmpPrefix: String
                    _tmpPrefix = _stmt.getText(_columnIndexOfPrefix)
                    val _tmpFirstName: String
                    _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                    val _tmpMiddleName: String
                    _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
                    val _tmpSurname: String
                    _tmpSurname = _stmt.getText(_columnIndexOfSurname)
                    val _tmpSuffix: String
                    _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
                    val _tmpCompany: String
                    _tmpCompany = _stmt.getText(_columnIndexOfCompany)
                    val _tmpJobTitle: String
                    _tmpJobTitle = _stmt.getText(_columnIndexOfJobTitle)
                    val _tmpPhotoUri: String
                    _tmpPhotoUri = _stmt.getText(_columnIndexOfPhotoUri)
                    val _tmpThumbnailUri: String
                    _tmpThumbnailUri = _stmt.getText(_columnIndexOfThumbnailUri)
                    val _tmpRingtone: String
                    _tmpRingtone = _stmt.getText(_columnIndexOfRingtone)
                    val _tmpAccountName: String
                    _tmpAccountName = _stmt.getText(_columnIndexOfAccountName)
                    val _tmpAccountType: String
                    _tmpAccountType = _stmt.getText(_columnIndexOfAccountType)
                    val _tmpStarred: Int
                    // Read as a raw Int, matching how bind stores starred without converting it to
                    // a flag.
                    _tmpStarred = _stmt.getLong(_columnIndexOfStarred).toInt()
                    val _tmpDisplayName: String
                    _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    val _tmpIsFirstInGroup: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsFirstInGroup).toInt()
                    // Every group flag reads as true for any nonzero stored value and false for 0.
                    _tmpIsFirstInGroup = _tmp_1 != 0
                    val _tmpIsLastInGroup: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsLastInGroup).toInt()
                    _tmpIsLastInGroup = _tmp_2 != 0
                    val _tmpIsFirstInFavGroup: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsFirstInFavGroup).toInt()
                    _tmpIsFirstInFavGroup = _tmp_3 != 0
                    val _tmpIsLastInFavGroup: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsLastInFavGroup).toInt()
                    _tmpIsLastInFavGroup = _tmp_4 != 0
                    _item = ContactData(_tmpId,_tmpContactId,_tmpPrefix,_tmpFirstName,_tmpMiddleName,_tmpSurname,_tmpSuffix,_tmpCompany,_tmpJobTitle,_tmpPhotoUri,_tmpThumbnailUri,_tmpRingtone,_tmpAccountName,_tmpAccountType,_tmpStarred,_tmpDisplayName,_tmpIsFirstInGroup,_tmpIsLastInGroup,_tmpIsFirstInFavGroup,_tmpIsLastInFavGroup)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closed in finally, so the statement is released even if a getText or getLong
                // call throws partway through the loop.
                _stmt.close()
            }
        }
    }

    /**
     * starred takes parameter 1 and the ids follow from parameter 2. For ids [3, 7] with starred
     * 1, the SQL is UPDATE name_info SET starred = ? WHERE id IN (?,?), with bindings 1→1, 2→3 and
     * 3→7.
     */
    override suspend fun updateStarred(ids: List<Int>, starred: Int) {
        val _stringBuilder = StringBuilder("UPDATE name_info SET starred = ? WHERE id IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, starred.toLong())
                var _argIndex = 2
                for (_item in ids) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Appends every phone_numbers row whose data_id is a key of _dataMap to that key's list, and
     * returns nothing. The caller sees the results through the lists it put in the map. Rows for
     * ids absent from the map are never read.
     */
    fun fetchPhoneNumbersByDataIds(
        _connection: SQLiteConnection,
        _dataMap: LongSparseArray<MutableList<PhoneNumber>>,
    ) {
        // An empty map would produce IN (), so the method returns before building any SQL.
        if (_dataMap.size() == 0) return
        // Large maps are queried in chunks to stay within SQLite's bind parameter limit
        if (_dataMap.size() > 999) {
            // For 2500 keys, the loop below queries three chunks of 999, 999 and 502 keys. Each
            // chunk copies the original list references, so rows still land in the caller's lists.
            val _tmpDataMap: LongSparseArray<MutableList<PhoneNumber>> = LongSparseArray<MutableList<PhoneNumber>>(999)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            while (_mapIndex < _dataMap.size()) {
                val _item: MutableList<PhoneNumber> = _dataMap.valueAt(_mapIndex)
                _tmpDataMap.put(_dataMap.keyAt(_mapIndex), _item)
                _tmpIndex++
                if (_tmpIndex == 999) {
                    fetchPhoneNumbersByDataIds(_connection, _tmpDataMap)
                    // Clearing drops only the chunk's references, not the lists themselves. The
                    // original map still holds those lists.
                    _tmpDataMap.clear()
                    _tmpIndex = 0
                }
                _mapIndex++
            }
            // Queries the final partial chunk. This is skipped when the key count is an exact
            // multiple of 999, because every chunk has then already been queried inside the loop.
            if (_tmpIndex > 0) {
                fetchPhoneNumbersByDataIds(_connection, _tmpDataMap)
            }
            return
        }
        val _stringBuilder = StringBuilder("SELECT `id`,`data_id`,`contact_id`,`value`,`type`,`label`,`normalizedNumber`,`isPrimary`,`newDataId`,`isBlocked`,`isSelected` FROM `phone_numbers` WHERE `data_id` IN (")
        val _inputSize = _dataMap.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex = 1
        // Keys are bound in the map's index order to parameters 1 to n, one per placeholder
        // appended above.
        for (i in 0 until _dataMap.size()) {
            val _item_1 = _dataMap.keyAt(i)
            _stmt.bindLong(_argIndex, _item_1)
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "data_id")
            // If the result had no data_id column, no lists would be filled. The return sits
            // inside try, so finally still closes the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfDataId: Int = 1
            val _columnIndexOfContactId: Int = 2
            val _columnIndexOfValue: Int = 3
            val _columnIndexOfType: Int = 4
            val _columnIndexOfIsPrimary: Int = 7
            // Each row is routed by its data_id to the matching list. A null lookup means no list
            // exists for that key, and the row is skipped.
            while (_stmt.step()) {
                val _tmpKey = _stmt.getLong(_itemKeyIndex)
                val _tmpRelation = _dataMap.get(_tmpKey)
                if (_tmpRelation != null) {
                    // Positions 5, 6, 8, 9 and 10 are read by number and follow the explicit
                    // SELECT column order: label, normalizedNumber, newDataId, isBlocked,
                    // isSelected.
                    val _item_2 = PhoneNumber(_stmt.getLong(_columnIndexOfId).toInt(),
                        _stmt.getLong(_columnIndexOfDataId).toInt(),
                        _stmt.getLong(_columnIndexOfContactId).toInt(),
                        _stmt.getText(_columnIndexOfValue), _stmt.getLong(_columnIndexOfType).toInt(), _stmt.getText(5), _stmt.getText(6),
                        _stmt.getLong(_columnIndexOfIsPrimary).toInt() != 0, _stmt.getLong(8).toInt(), _stmt.getLong(9).toInt() != 0)
                    // The constructor call passes ten values, so isSelected, the eleventh column,
                    // is assigned after the object is built.
                    _item_2.isSelected = _stmt.getLong(10).toInt() != 0
                    _tmpRelation.add(_item_2)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    companion object {
        /**
         * No type converters are needed, because every field maps to an Int, a String or a
         * Boolean.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        fun insertNameInfoOnConnection(
            `this`: ContactDaoImpl,
            nameInfo: ContactData,
            _connection: SQLiteConnection
        ): Long {
            // Runs the name_info insert adapter on the given connection and returns the resulting
            // rowid, so it can join a transaction the caller already has open.
            return `this`.__insertAdapterOfNameInfo.insertAndReturnId(_connection, nameInfo)
        }

        fun insertPhoneNumberOnConnection(
            `this`: ContactDaoImpl,
            phoneNumber: PhoneNumber, _connection: SQLiteConnection
        ): Long {
            // Same as above for phone_numbers. The rowid returned is the AUTOINCREMENT id when the
            // PhoneNumber's id was 0.
            return `this`.__insertAdapterOfPhoneNumber.insertAndReturnId(_connection, phoneNumber)
        }
    }
}
