/*
 * Concrete Room database over four tables. It hands out one lazily built DAO or repository per
 * accessor, registers those tables with the invalidation tracker, and passes opening work to
 * PhoneDatabaseOpenDelegate. No auto migrations or auto-migration specs are declared.
 */
package com.MiviLix.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class PhoneDatabase_Impl : PhoneDatabase() {
    /**
     * lazy is synchronized by default, so each accessor builds its object once per database
     * instance, on first call, even across threads.
     */
    private val _contactDao: Lazy<ContactDao> = lazy { ContactDaoImpl(this) }
    private val _callLogRepository: Lazy<CallLogRepository> = lazy { CallLogRepository(this) }
    private val _callInfoDao: Lazy<CallInfoDao> = lazy { CallInfoDao(this) }

    override fun callInfoDao(): CallInfoDao = _callInfoDao.value

    override fun contactDao(): ContactDao = _contactDao.value

    override fun callLogRepository(): CallLogRepository = _callLogRepository.value

    public override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        // The list is empty because this database declares no auto migrations.
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Observers of these four table names are notified after writes to them; no shadow tables
        // or views are mapped.
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "name_info",
            "phone_numbers",
            "quick_decline_msg",
            "call_info",
        )
    }

    /**
     * The delegate gets this database instance.
     */
    public override fun createOpenDelegate(): RoomOpenDelegate = PhoneDatabaseOpenDelegate(this)

    /**
     * Lets the open delegate start the invalidation tracker, which RoomDatabase keeps protected.
     */
    internal fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    /**
     * Foreign keys are on, so Room clears the tables with them deferred.
     */
    override fun clearAllTables() {
        super.performClear(true, "name_info", "phone_numbers", "quick_decline_msg", "call_info")
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // Each DAO class maps to the type converters it needs; the list for CallInfoDao is empty.
        _typeConvertersMap.put(ContactDao::class, ContactDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(CallLogRepository::class, CallLogRepository.getRequiredConverters())
        _typeConvertersMap.put(CallInfoDao::class, CallInfoDao.getRequiredConverters())
        return _typeConvertersMap
    }
}
