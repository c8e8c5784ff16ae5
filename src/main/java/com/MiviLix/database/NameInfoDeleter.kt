package com.MiviLix.database

import androidx.sqlite.SQLiteConnection

// Kind 0 deletes the name_info row with id value on the given connection;
// any other kind rejects value as an index missing from a collection.
class NameInfoDeleter(
    @JvmField val value: Int,
    @JvmField val kind: Int,
) : (Any?) -> Any {

    /**
     * Kind 0 requires arg to be a SQLiteConnection; anything else throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                val connection = arg as SQLiteConnection
                val statement = connection.prepare("DELETE FROM name_info WHERE id = ?")
                // The statement is closed even if bind or step throws.
                try {
                    statement.bindLong(1, value.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            else -> {
                // Any other kind always throws. The cast runs first, so a non-Int arg raises
                // ClassCastException instead.
                arg as Int
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $value.")
            }
        }
    }
}
