/*
 * Room row of call_info; the short constructor sets id 0, which inserts swap for a new key, and
 * the current time.
 */
package com.MiviLix.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "call_info")
data class CallInfo(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val name: String?,
    val number: String,
    val timestamp: Long,
) {
    constructor(name: String?, number: String) : this(0, name, number, System.currentTimeMillis())
}
