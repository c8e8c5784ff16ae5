package kotlin.collections;

import android.database.Cursor;

/**
 * The app's cursor readers (the name is the one the callers use; it is not part of the Kotlin
 * standard library). A column the cursor lacks throws IllegalArgumentException.
 */
public final class o_2 {
    private o_2() {}

    /** The int value of the named column of the current row. */
    public static int j(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    /** The string value of the named column of the current row, null when the value is null. */
    public static String l(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
