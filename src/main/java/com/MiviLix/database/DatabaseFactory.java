/*
 * Acts as a zero-argument factory that builds one data-access object bound to the stored
 * PhoneDatabase_Impl. kind chooses which: 0 gives ContactDaoImpl, 1 gives CallLogRepository, and
 * any other value gives CallInfoDao.
 */
package com.MiviLix.database;

import kotlin.jvm.functions.Function0;

public final class DatabaseFactory implements Function0 {
    public final int kind;
    public final PhoneDatabase_Impl database;

    public DatabaseFactory(PhoneDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public Object invoke() {
        // Each call constructs a fresh object; nothing is cached, so repeated invokes return
        // distinct instances.
        switch (this.kind) {
            case 0:
                return new ContactDaoImpl(this.database);
            case 1:
                return new CallLogRepository(this.database);
            default:
                return new CallInfoDao(this.database);
        }
    }
}
