/*
 * Wraps a SupportSQLiteOpenHelper so that both database getters return one shared h_2 built from
 * autoCloser, after calling d() on it; construction also hands the delegate to autoCloser.i, while
 * the name and write-ahead setting go straight to the delegate and close goes to the wrapper.
 */
package androidx.room.support

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class AutoClosingOpenHelper(
    private val delegate: SupportSQLiteOpenHelper,
    val autoCloser: d_2,
) : SupportSQLiteOpenHelper, androidx.room.h_2 {
    private val autoClosingDb: h_2

    override val databaseName: String?
        get() = delegate.databaseName

    init {
        autoClosingDb = h_2(autoCloser)

        autoCloser.i(delegate)
    }

    override fun close() {
        autoClosingDb.close()
    }

    override fun d(): SupportSQLiteOpenHelper {
        return delegate
    }

    override fun getWritableDatabase(): SupportSQLiteDatabase {
        autoClosingDb.d()

        return autoClosingDb
    }

    /**
     * Returns the same object as getWritableDatabase, so readers and writers share one wrapper.
     */
    override fun getReadableDatabase(): SupportSQLiteDatabase {
        autoClosingDb.d()

        return autoClosingDb
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        delegate.setWriteAheadLoggingEnabled(enabled)
    }
}
