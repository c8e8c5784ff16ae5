package kotlin.collections;

import java.io.Closeable;
import java.lang.reflect.InvocationTargetException;

/**
 * The app's cursor readers (the name is the one the callers use; it is not part of the Kotlin
 * standard library). A column the cursor lacks throws IllegalArgumentException.
 *
 * The cursor is read through the android.database.Cursor interface of its own class loader, and
 * this class names no Android type: code in kotlin.* packages is never loaded into Robolectric's
 * Android sandbox (it shares kotlin.* with the JVM), where a direct Cursor reference fails to link.
 */
public final class o_2 {
    private o_2() {}

    /** The int value of the named column of the current row. */
    public static int j(Closeable cursor, String column) {
        return (Integer) call(cursor, "getInt", index(cursor, column));
    }

    /** The string value of the named column of the current row, null when the value is null. */
    public static String l(Closeable cursor, String column) {
        return (String) call(cursor, "getString", index(cursor, column));
    }

    private static int index(Closeable cursor, String column) {
        try {
            Class<?> type = Class.forName("android.database.Cursor", false, cursor.getClass().getClassLoader());
            return (Integer) type.getMethod("getColumnIndexOrThrow", String.class).invoke(cursor, column);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Closeable cursor, String method, int index) {
        try {
            Class<?> type = Class.forName("android.database.Cursor", false, cursor.getClass().getClassLoader());
            return type.getMethod(method, int.class).invoke(cursor, index);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RuntimeException rethrow(InvocationTargetException e) {
        return e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
    }
}
