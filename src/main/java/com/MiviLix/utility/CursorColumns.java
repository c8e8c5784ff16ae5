package com.MiviLix.utility;

import android.database.Cursor;

/**
 * The app's cursor readers, by column name. A column the cursor lacks throws
 * IllegalArgumentException.
 */
public final class CursorColumns {
    private CursorColumns() {}

    /** The int value of the named column of the current row. */
    public static int getInt(Cursor cursor, String column) {
        // getColumnIndexOrThrow makes an absent or misspelled column fail at once instead of
        // reading index -1.
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    /** The string value of the named column of the current row, null when the value is null. */
    public static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
