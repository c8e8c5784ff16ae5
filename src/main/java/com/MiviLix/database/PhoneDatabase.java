/*
 * Declares the Room database for contacts, call info and call logs, with one abstract accessor per
 * DAO and a shared instance slot. getDatabase delegates to the DatabaseProvider companion, while
 * getInstance and setInstance read and replace the slot directly.
 */
package com.MiviLix.database;

import android.content.Context;

import androidx.room.RoomDatabase;

public abstract class PhoneDatabase extends RoomDatabase {
    /**
     * volatile makes a value stored by setInstance visible to getInstance on other threads.
     * getInstance returns null until something has been stored.
     */
    private static volatile PhoneDatabase INSTANCE;

    public abstract ContactDao contactDao();

    public abstract CallInfoDao callInfoDao();

    public abstract CallLogRepository callLogRepository();

    public static final DatabaseProvider Companion = new DatabaseProvider();

    public static final PhoneDatabase getInstance() {
        return INSTANCE;
    }

    public static final void setInstance(PhoneDatabase database) {
        INSTANCE = database;
    }

    public static final PhoneDatabase getDatabase(Context context) {
        return Companion.getDatabase(context);
    }
}
