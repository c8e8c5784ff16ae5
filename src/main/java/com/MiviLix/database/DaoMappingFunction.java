/*
 * Wraps one quick-message write as a Kotlin one-argument function over a database connection.
 * invoke casts its argument to a SQLiteConnection and, depending on kind, hands the stored
 * repository and message to the repository's static insert or delete helper, then returns Unit.
 */
package com.MiviLix.database;

import app.dialer.model.QuickMessage;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class DaoMappingFunction implements Function1 {
    public final int kind;
    public final CallLogRepository dao;
    public final QuickMessage argument;

    public DaoMappingFunction(CallLogRepository dao, QuickMessage argument, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object object) {
        int kind = this.kind;
        // Anything other than a SQLiteConnection throws ClassCastException here.
        SQLiteConnection connection = (SQLiteConnection) object;
        // Kind 0 inserts. Every other value, such as 1 or -1, falls to the default branch and
        // deletes, so only 0 selects insertion.
        switch (kind) {
            case 0:
                CallLogRepository.insertQuickMessageOnConnection(this.dao, this.argument, connection);
                return kotlin.Unit.INSTANCE;
            default:
                CallLogRepository.deleteQuickMessageOnConnection(this.dao, this.argument, connection);
                return kotlin.Unit.INSTANCE;
        }
    }
}
