package com.MiviLix.database;

import androidx.room.RoomDatabase;

public abstract class PhoneDatabase extends RoomDatabase {
    /**
     * Volatile so a database set on one thread is seen by others; getInstance returns null before
     * setInstance.
     */
    private static volatile PhoneDatabase INSTANCE;

    public abstract ContactDao listViewDao();

    public abstract CallInfoDao primaryDao();

    public abstract CallLogRepository getTertiaryDao();

    public static final DatabaseProvider Companion = new DatabaseProvider();

    public static final PhoneDatabase getInstance() {
        return INSTANCE;
    }

    public static final void setInstance(PhoneDatabase database) {
        INSTANCE = database;
    }
}
