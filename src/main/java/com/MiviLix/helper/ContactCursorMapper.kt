/*
 * Turns one contacts-data cursor row per call into entries of a shared map keyed by raw contact
 * id. It creates a Contact the first time an id appears and updates that same object on later
 * rows. The caller passes a Cursor already positioned on the row; the map is changed in place and
 * Unit is returned. Both branches read the same id, photo, starred, account and ringtone columns
 * and differ only in where the number goes. No locking is done here.
 */
package com.MiviLix.helper

import android.database.Cursor
import android.media.RingtoneManager
import com.MiviLix.extensions.normalizePhoneNumber
import com.MiviLix.utility.CursorColumns
import app.dialer.model.Contact
import app.dialer.model.ContactData
import app.dialer.model.PhoneNumber
import java.util.LinkedHashMap

// Kind 0 fills in the number fields of a contact; any other kind adds a phone number entry.
class ContactCursorMapper(
    private val map: LinkedHashMap<Int, Contact>,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {

        // Only 0 is special; every other value, negative or positive, takes the phone-number
        // branch.
        when (kind) {

            0 -> {

                // A non-Cursor argument throws ClassCastException here.
                val cursor = value as Cursor

                val rawContactId = CursorColumns.getInt(cursor, "raw_contact_id")
                val contactId = CursorColumns.getInt(cursor, "contact_id")

                // A null column becomes an empty string, so the number values stored below are
                // never null.
                val normalizedNumber = CursorColumns.getString(cursor, "data4").orEmpty()
                val number = CursorColumns.getString(cursor, "data1").orEmpty()

                // This is looked up on every row, even when the row updates an existing contact
                // and the value goes unused; a null URI gives an empty string.
                val defaultRingtone =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                        ?.toString()
                        .orEmpty()

                // The map is keyed by raw contact id, so raw contacts that share one contact id
                // stay separate entries.
                val contact = map[rawContactId]

                if (contact != null) {
                    // Each later row for the same id overwrites these two fields, so the last row
                    // read wins; for example, rows with numbers A then B for raw id 5 leave B.
                    contact.data.company = number
                    contact.data.jobTitle = normalizedNumber
                } else {

                    val photoUri = CursorColumns.getString(cursor, "photo_uri").orEmpty()
                    val photoThumbUri = CursorColumns.getString(cursor, "photo_thumb_uri").orEmpty()
                    val starred = CursorColumns.getInt(cursor, "starred")
                    val accountName = CursorColumns.getString(cursor, "account_name").orEmpty()
                    val accountType = CursorColumns.getString(cursor, "account_type").orEmpty()

                    // An unset custom ringtone falls back to the default ringtone string fetched
                    // above.
                    val customRingtone =
                        CursorColumns.getString(cursor, "custom_ringtone") ?: defaultRingtone

                    // Number and normalized number fill the eighth and ninth ContactData
                    // arguments, the other text slots are empty, and the phone list starts empty.
                    val newContact = Contact(
                        ContactData(
                            rawContactId,
                            contactId,
                            "",
                            "",
                            "",
                            "",
                            "",
                            number,
                            normalizedNumber,
                            photoUri,
                            photoThumbUri,
                            customRingtone,
                            accountName,
                            accountType,
                            starred,
                            ""
                        ),
                        ArrayList()
                    )

                    // The map keeps insertion order, so contacts iterate in the order their raw
                    // ids first appear.
                    map[rawContactId] = newContact
                }

            }

            else -> {

                val cursor = value as Cursor

                val rawContactId = CursorColumns.getInt(cursor, "raw_contact_id")
                val contactId = CursorColumns.getInt(cursor, "contact_id")
                val id = CursorColumns.getInt(cursor, "_id")

                val normalizeNumber = CursorColumns.getString(cursor, "data4").orEmpty()
                val type = CursorColumns.getInt(cursor, "data2")
                val label = CursorColumns.getString(cursor, "data3").orEmpty()
                val number = CursorColumns.getString(cursor, "data1").orEmpty()

                // Falls back to normalizing data1 only when data4 is empty or null; with data4
                // missing, the result is data1 passed through normalizePhoneNumber.
                val normalized =
                    if (normalizeNumber.isEmpty())
                        number.normalizePhoneNumber()
                    else
                        normalizeNumber

                // Only the value 1 counts as primary; 0 and any other value give false.
                val isPrimary = CursorColumns.getInt(cursor, "is_primary") == 1

                val defaultRingtone =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                        ?.toString()
                        .orEmpty()

                val contact = map[rawContactId]

                if (contact != null) {

                    // The entry is appended without a duplicate check, so a repeated row adds a
                    // second identical entry.
                    contact.phoneNumbers.add(
                        PhoneNumber(
                            rawContactId,
                            contactId,
                            number,
                            type,
                            label,
                            normalized,
                            isPrimary,
                            id
                        )
                    )

                } else {

                    val photoUri = CursorColumns.getString(cursor, "photo_uri").orEmpty()
                    val photoThumbUri = CursorColumns.getString(cursor, "photo_thumb_uri").orEmpty()
                    val starred = CursorColumns.getInt(cursor, "starred")
                    val accountName = CursorColumns.getString(cursor, "account_name").orEmpty()
                    val accountType = CursorColumns.getString(cursor, "account_type").orEmpty()

                    val customRingtone =
                        CursorColumns.getString(cursor, "custom_ringtone") ?: defaultRingtone

                    // Unlike kind 0, the number slots of ContactData stay empty here; the row's
                    // number lives only in the one-element phone list.
                    val newContact = Contact(
                        ContactData(
                            rawContactId,
                            contactId,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            photoUri,
                            photoThumbUri,
                            customRingtone,
                            accountName,
                            accountType,
                            starred,
                            ""
                        ),
                        arrayListOf(
                            PhoneNumber(
                                rawContactId,
                                contactId,
                                number,
                                type,
                                label,
                                normalized,
                                isPrimary,
                                id
                            )
                        )
                    )

                    map[rawContactId] = newContact
                }

            }

        }

        return Unit
    }
}
