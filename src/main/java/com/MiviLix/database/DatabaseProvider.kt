package com.MiviLix.database

import android.content.Context
import androidx.room.Room

/**
 * Singleton Room Database Provider
 * Ensures only one instance of PhoneDatabase exists
 */
class DatabaseProvider {

    /**
     * Get singleton database instance
     * Thread-safe implementation using double-checked locking
     */
    fun getDatabase(context: Context): PhoneDatabase {
        // The instance is checked once without the lock and again inside it, so callers sharing
        // this provider build only one database.
        return PhoneDatabase.getInstance() ?: synchronized(this) {
            PhoneDatabase.getInstance() ?: run {
                // Stored tables and data are dropped when no migration path exists.
                val database = Room.databaseBuilder(
                    context.applicationContext,
                    PhoneDatabase::class.java,
                    "AppDatabase"
                )
                    .fallbackToDestructiveMigration(true)
                    .allowMainThreadQueries()
                    .build()

                PhoneDatabase.setInstance(database)
                database
            }
        }
    }
}
