/*
 * Wraps two deferred actions as one function object, chosen by the type id that the constructor
 * used sets. Type 0 passes a permission result on to DialpadActivity.handleResult. Type 1 runs one
 * SQL statement on a database connection with bound integer arguments.
 */
package com.MiviLix.activity

class DatabaseActionFunction private constructor(
    val typeId: Int,
    val sql: String,
    val value: Int,
    val payload: Any?
) : (Any?) -> Any? {

    constructor(value: Int, sql: String, list: ArrayList<*>) : this(1, sql, value, list)

    constructor(sql: String, activity: DialpadActivity, value: Int) : this(0, sql, value, activity)

    override fun invoke(it: Any?): Any? {
        when (typeId) {
            0 -> {
                // In this mode the argument must be a Boolean, or the cast throws.
                val granted = it as Boolean
                return DialpadActivity.handleResult(sql, payload as DialpadActivity, value, granted)
            }

            else -> {
                val connection = it as androidx.sqlite.SQLiteConnection
                // For example, value 5 with the list [8, 9] binds 5, 8 and 9 to indices 1, 2 and
                // 3.
                connection.prepare(sql).apply {
                    try {
                        // The value is bound first, the list entries from index 2 on
                        bindLong(1, value.toLong())
                        (payload as ArrayList<*>).forEachIndexed { index, any ->
                            bindLong(index + 2, (any as Number).toInt().toLong())
                        }
                        step()
                    } finally {
                        // Closing in finally releases the statement even when a bind or the single
                        // step throws.
                        close()
                    }
                }
                return Unit
            }
        }
    }
}
