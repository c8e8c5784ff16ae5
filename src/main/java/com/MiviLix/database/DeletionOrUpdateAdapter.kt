/*
 * Builds and binds the SQL for Room's delete and update calls on three tables, choosing both the
 * statement and the binding by the kind fixed at construction. Room prepares createQuery once and
 * calls bind for each entity, so the two when blocks must agree on kind. The entity is cast to the
 * type that kind expects, and any other type throws ClassCastException. Deletes bind only the id,
 * while updates rewrite every column and match the row by its id.
 */
package com.MiviLix.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.dialer.model.ContactData
import app.dialer.model.PhoneNumber
import app.dialer.model.QuickMessage

/**
 * Delete/update adapter shared by all tables: kind 0 deletes a phone number, 1 updates name_info,
 * 2 updates a phone number, anything else deletes a quick decline message.
 */
class DeletionOrUpdateAdapter(
    @JvmField val kind: Int,
) : EntityDeleteOrUpdateAdapter<Any>() {

    /**
     * A negative or any other unlisted kind falls through to the quick_decline_msg delete.
     */
    public override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM `phone_numbers` WHERE `id` = ?"
        // SET includes id itself, giving 21 placeholders: 20 columns and then the WHERE id. OR
        // ABORT backs out just this statement on a constraint conflict.
        1 -> "UPDATE OR ABORT `name_info` SET `id` = ?,`contactId` = ?,`prefix` = ?,`firstName` = ?,`middleName` = ?,`surname` = ?,`suffix` = ?,`company` = ?,`jobTitle` = ?,`photoUri` = ?,`thumbnailUri` = ?,`ringtone` = ?,`accountName` = ?,`accountType` = ?,`starred` = ?,`displayName` = ?,`isFirstInGroup` = ?,`isLastInGroup` = ?,`isFirstInFavGroup` = ?,`isLastInFavGroup` = ? WHERE `id` = ?"
        2 -> "UPDATE OR ABORT `phone_numbers` SET `id` = ?,`data_id` = ?,`contact_id` = ?,`value` = ?,`type` = ?,`label` = ?,`normalizedNumber` = ?,`isPrimary` = ?,`newDataId` = ?,`isBlocked` = ?,`isSelected` = ? WHERE `id` = ?"
        else -> "DELETE FROM `quick_decline_msg` WHERE `id` = ?"
    }

    public override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val phoneNumber = entity as PhoneNumber
                // Only the id is bound, so the other fields of the PhoneNumber play no part in the
                // delete.
                statement.bindLong(1, phoneNumber.id.toLong())
            }
            1 -> {
                val contactData = entity as ContactData
                statement.bindLong(1, contactData.id.toLong())
                statement.bindLong(2, contactData.contactId.toLong())
                statement.bindText(3, contactData.prefix)
                statement.bindText(4, contactData.firstName)
                statement.bindText(5, contactData.middleName)
                statement.bindText(6, contactData.surname)
                statement.bindText(7, contactData.suffix)
                statement.bindText(8, contactData.company)
                statement.bindText(9, contactData.jobTitle)
                statement.bindText(10, contactData.photoUri)
                statement.bindText(11, contactData.thumbnailUri)
                statement.bindText(12, contactData.ringtone)
                statement.bindText(13, contactData.accountName)
                statement.bindText(14, contactData.accountType)
                // The booleans below are stored as 1 or 0, since SQLite has no boolean type.
                statement.bindLong(15, contactData.starred.toLong())
                statement.bindText(16, contactData.displayName)
                statement.bindLong(17, if (contactData.isFirstInGroup) 1L else 0L)
                statement.bindLong(18, if (contactData.isLastInGroup) 1L else 0L)
                statement.bindLong(19, if (contactData.isFirstInFavGroup) 1L else 0L)
                statement.bindLong(20, if (contactData.isLastInFavGroup) 1L else 0L)
                // Index 21 is the WHERE id, bound to the same id as index 1, so the row keeps its
                // key.
                statement.bindLong(21, contactData.id.toLong())
            }
            2 -> {
                val phoneNumber = entity as PhoneNumber
                statement.bindLong(1, phoneNumber.id.toLong())
                statement.bindLong(2, phoneNumber.data_id.toLong())
                statement.bindLong(3, phoneNumber.contact_id.toLong())
                statement.bindText(4, phoneNumber.value)
                statement.bindLong(5, phoneNumber.type.toLong())
                statement.bindText(6, phoneNumber.label)
                statement.bindText(7, phoneNumber.normalizedNumber)
                statement.bindLong(8, if (phoneNumber.isPrimary) 1L else 0L)
                statement.bindLong(9, phoneNumber.newDataId.toLong())
                statement.bindLong(10, if (phoneNumber.isBlocked) 1L else 0L)
                statement.bindLong(11, if (phoneNumber.isSelected) 1L else 0L)
                // Index 12 repeats the id for the WHERE clause of this 12-placeholder update.
                statement.bindLong(12, phoneNumber.id.toLong())
            }
            else -> {
                val quickMessage = entity as QuickMessage
                // This has the same one-placeholder shape as the phone_numbers delete, run against
                // quick_decline_msg.
                statement.bindLong(1, quickMessage.id.toLong())
            }
        }
    }
}
