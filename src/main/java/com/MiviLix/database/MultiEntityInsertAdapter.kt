/*
 * Builds and binds the INSERT OR REPLACE statements for four tables from one class, choosing the
 * query and the binding by the kind given at construction. Room prepares the query and then calls
 * bind for each entity, casting the entity to the type its kind expects. Because of REPLACE, an
 * insert whose key already exists deletes the old row and writes the new one instead of failing.
 */
package com.MiviLix.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.dialer.model.ContactData
import app.dialer.model.PhoneNumber
import app.dialer.model.QuickMessage

// Insert adapter shared by all tables; kind 0 is call_info, 1 name_info, 2 phone_numbers, anything else quick_decline_msg.
class MultiEntityInsertAdapter(
    @JvmField val kind: Int,
) : EntityInsertAdapter<Any>() {

    public override fun createQuery(): String = when (kind) {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next key. A CallInfo with id 0
        // gets a fresh row, while one with id 7 replaces row 7.
        0 -> "INSERT OR REPLACE INTO `call_info` (`id`,`name`,`number`,`timestamp`) VALUES (nullif(?, 0),?,?,?)"
        // Unlike the other three queries, the id has no nullif, so the id a ContactData carries is
        // written as given.
        1 -> "INSERT OR REPLACE INTO `name_info` (`id`,`contactId`,`prefix`,`firstName`,`middleName`,`surname`,`suffix`,`company`,`jobTitle`,`photoUri`,`thumbnailUri`,`ringtone`,`accountName`,`accountType`,`starred`,`displayName`,`isFirstInGroup`,`isLastInGroup`,`isFirstInFavGroup`,`isLastInFavGroup`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `phone_numbers` (`id`,`data_id`,`contact_id`,`value`,`type`,`label`,`normalizedNumber`,`isPrimary`,`newDataId`,`isBlocked`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `quick_decline_msg` (`id`,`key`,`isDefault`,`isFirstInList`,`isLastInList`) VALUES (nullif(?, 0),?,?,?,?)"
    }

    public override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val callInfo = entity as CallInfo
                statement.bindLong(1, callInfo.id.toLong())
                val name = callInfo.name
                // The name may be null, so it is bound as SQL NULL rather than passed to bindText.
                if (name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, name)
                }
                statement.bindText(3, callInfo.number)
                // The timestamp is bound as the raw Long, which is milliseconds when it comes from
                // the short CallInfo constructor.
                statement.bindLong(4, callInfo.timestamp)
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
                statement.bindLong(15, contactData.starred.toLong())
                statement.bindText(16, contactData.displayName)
                statement.bindLong(17, if (contactData.isFirstInGroup) 1L else 0L)
                statement.bindLong(18, if (contactData.isLastInGroup) 1L else 0L)
                statement.bindLong(19, if (contactData.isFirstInFavGroup) 1L else 0L)
                // Twenty values fill the twenty columns, with no trailing WHERE id as in the
                // update adapter.
                statement.bindLong(20, if (contactData.isLastInFavGroup) 1L else 0L)
            }
            2 -> {
                val phoneNumber = entity as PhoneNumber
                // An id of 0 also becomes a new key through nullif. When called from
                // syncContactList, data_id already holds the name_info row id just inserted.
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
            }
            else -> {
                val quickMessage = entity as QuickMessage
                // An id of 0 becomes a new key via nullif, and the three flags are stored as 1 or
                // 0.
                statement.bindLong(1, quickMessage.id.toLong())
                statement.bindText(2, quickMessage.key)
                statement.bindLong(3, if (quickMessage.isDefault) 1L else 0L)
                statement.bindLong(4, if (quickMessage.isFirstInList) 1L else 0L)
                statement.bindLong(5, if (quickMessage.isLastInList) 1L else 0L)
            }
        }
    }
}
