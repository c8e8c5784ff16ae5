/*
 * Turns one stored kind code into one of several callbacks. Kinds 2, 7, 8 and 9 place a call with
 * a chosen phone account, and kind 1 saves a country and state pair. Kinds 3 to 6 write through a
 * SQLiteConnection. Kind 10 records fetched call info, and kind 13 answers a screened call. Kind
 * 11 and the fallback branch each turn one cursor row into a model object and add it to a
 * caller-owned map or list, so they are meant to be called once per row.
 */
package androidx.room.support

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.telecom.Call
import android.telecom.PhoneAccountHandle
import com.MiviLix.utility.RefreshAction
import androidx.sqlite.SQLiteConnection
import com.Dorvoto.Qwings.Preference
import com.MiviLix.activity.CallAction
import com.MiviLix.activity.DialpadActivity
import com.MiviLix.database.CallInfo
import com.MiviLix.database.CallInfoDao
import com.MiviLix.database.ContactDaoImpl
import com.MiviLix.extensions.getLastNineDigits
import com.MiviLix.extensions.isStarCode
import com.MiviLix.fragment.FavoritesFragment
import com.MiviLix.fragment.RecentCallsFragment
import com.MiviLix.helper.LogHelper
import com.MiviLix.service.CallScreeningService
import com.MiviLix.utility.placeCallWithAccount
import com.MiviLix.utility.CursorColumns
import app.dialer.model.BlockNumber
import app.dialer.model.CallInfo as CallerInfo
import app.dialer.model.Contact
import app.dialer.model.ContactData
import app.dialer.model.PhoneNumber

/**
 * Single-argument function object whose behaviour is selected by [kind];
 * [collector] and [argument] are the values captured for that behaviour.
 */
class DispatchCallback(
    @JvmField val collector: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?,
) : (Any?) -> Unit {
    /**
     * Each branch casts p1, collector and argument to the types its kind expects, so a wrong
     * pairing throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        val row = p1

        when (kind) {
            10 -> {
                // Kind 10 uses the model CallInfo, imported as CallerInfo, while kind 3 uses the
                // database CallInfo.
                val fetchedCallInfo = row as CallerInfo

                val callId = collector as String

                val callback = argument as CallAction

                // The info is stored under callId before the callback runs, so the callback always
                // follows the update.
                LogHelper.Companion.updateCallInfo(callId, fetchedCallInfo)

                callback.invoke()

                return Unit
            }

            11 -> {
                val cursor = row as Cursor

                val accountName = collector as String

                @Suppress("UNCHECKED_CAST")
                val contactsMap = argument as LinkedHashMap<Any?, Any?>

                // Values go to ContactData by position, so the column read decides each field,
                // whatever the local name suggests.
                val rawContactId = CursorColumns.getInt(cursor, "raw_contact_id")

                val contactId = CursorColumns.getInt(cursor, "contact_id")

                val givenName = CursorColumns.getString(cursor, "data4") ?: ""

                val phoneticName = CursorColumns.getString(cursor, "data2") ?: ""

                val middleName = CursorColumns.getString(cursor, "data5") ?: ""

                val prefix = CursorColumns.getString(cursor, "data3") ?: ""

                val suffix = CursorColumns.getString(cursor, "data6") ?: ""

                val photoUri = CursorColumns.getString(cursor, "photo_uri") ?: ""

                val photoThumbnailUri = CursorColumns.getString(cursor, "photo_thumb_uri") ?: ""

                // Only this field falls back to collector instead of an empty string when the
                // column is null.
                val ringtone = CursorColumns.getString(cursor, "custom_ringtone") ?: accountName

                val sourceType = CursorColumns.getString(cursor, "account_name") ?: ""

                val isPrimary = CursorColumns.getString(cursor, "account_type") ?: ""

                // The starred column is read as an int and passed on unchanged.
                val contactLookupKey = CursorColumns.getInt(cursor, "starred")

                val contactData =
                    ContactData(
                        rawContactId,
                        contactId,
                        givenName,
                        phoneticName,
                        middleName,
                        prefix,
                        suffix,
                        "",
                        "",
                        photoUri,
                        photoThumbnailUri,
                        ringtone,
                        sourceType,
                        isPrimary,
                        contactLookupKey,
                        "",
                    )

                val contactId1 = contactData.id

                val contactList = arrayListOf<PhoneNumber>()

                // An entry with the same id is replaced, so a later row for that contact wins, and
                // its phone list always starts empty.
                contactsMap[contactId1] = Contact(contactData, contactList)
                return Unit
            }

            13 -> {
                val isSuccessful = row as Boolean

                // The result is inverted, so true sends sendCallResponse(details, false) and false
                // sends true.
                val shouldAllowCall = !isSuccessful

                val callDetails = collector as CallScreeningService

                val callDetails1 = argument as Call.Details

                callDetails.sendCallResponse(callDetails1, shouldAllowCall)
                return Unit
            }

            1 -> {
                val region = row as Pair<*, *>?

                val activity = collector as Context

                val callback = argument as RefreshAction

                // A null pair leaves both preferences unchanged and skips the callback. When a
                // pair is given, both parts must be Strings, country is saved before state, and
                // then the refresh runs.
                if (region != null) {
                    val selectedCountry = region.first as String

                    val selectedState = region.second as String

                    Preference.Companion.setCountry(activity, selectedCountry)

                    Preference.Companion.setState(activity, selectedState)

                    callback.invoke()
                }
                return Unit
            }

            9 -> {
                // The account may be null and is passed on as is, and argument holds the number to
                // dial. Kinds 2, 7, 8 and 9 differ only in which context places the call.
                val unitResult = row as PhoneAccountHandle?

                val recentCallsFragment = collector as RecentCallsFragment

                val unitResult1 = argument as String

                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                val fragmentActivity = recentCallsFragment.requireActivity()

                fragmentActivity.placeCallWithAccount(unitResult1, unitResult)
                return Unit
            }

            7 -> {
                val unitResult = row as PhoneAccountHandle?

                val activity = collector as Activity

                val unitResult1 = argument as String

                activity.placeCallWithAccount(unitResult1, unitResult)
                return Unit
            }

            8 -> {
                val unitResult = row as PhoneAccountHandle?

                val favoritesFragment = collector as FavoritesFragment

                val unitResult1 = argument as String

                // requireContext likewise throws when the fragment is detached.
                val context = favoritesFragment.requireContext()

                context.placeCallWithAccount(unitResult1, unitResult)
                return Unit
            }

            2 -> {
                val unitResult = row as PhoneAccountHandle?

                val dialpadActivity = collector as DialpadActivity

                val unitResult1 = argument as String

                dialpadActivity.placeCallWithAccount(unitResult1, unitResult)
                return Unit
            }

            3 -> {
                val unitResult = argument as CallInfo

                val connection = row as SQLiteConnection

                // The result of the DAO insert is returned as the branch's value.
                return CallInfoDao.insertOnConnection(collector as CallInfoDao, unitResult, connection)
            }

            4 -> {
                val connection = row as SQLiteConnection

                // The new row id is not passed on.
                ContactDaoImpl.insertPhoneNumberOnConnection(
                    collector as ContactDaoImpl,
                    argument as PhoneNumber,
                    connection,
                )
                return Unit
            }

            5 -> {
                val connection = row as SQLiteConnection

                // Same shape as kind 4, but it writes a ContactData row.
                ContactDaoImpl.insertNameInfoOnConnection(
                    collector as ContactDaoImpl,
                    argument as ContactData,
                    connection,
                )
                return Unit
            }

            6 -> {
                val connection = row as SQLiteConnection

                val query = collector as String

                val ids = argument as List<*>

                // The query must have exactly as many placeholders as ids, because binding is
                // 1-based and positional.
                val statement = connection.prepare(query)

                try {
                    var index = 1

                    // For ids [7, 9] this binds 1 to 7 and 2 to 9; a value such as 3.9 is
                    // truncated to 3 by toInt.
                    for (anything in ids) {
                        statement.bindInt(index, (anything as Number).toInt())

                        index++
                    }

                    // Only one step runs and its result is ignored, so this fits a statement that
                    // returns no rows.
                    statement.step()
                } finally {
                    // The statement is closed even if a cast or a bind throws.
                    statement.close()
                }
                return Unit
            }

            else -> {
                // Handles every kind not matched above, including 0, 12, negative values and
                // anything above 13.
                val cursor = row as Cursor

                @Suppress("UNCHECKED_CAST")
                val map = collector as HashMap<Any?, Any?>

                // A null _id is allowed here but throws NullPointerException when the BlockNumber
                // is built below.
                val identifierColumn = CursorColumns.getString(cursor, "_id")

                val originalNumberColumn = CursorColumns.getString(cursor, "original_number") ?: ""

                // When e164_number is null the original number is used, so both can be the same
                // string.
                val e164NumberColumn = CursorColumns.getString(cursor, "e164_number") ?: originalNumberColumn

                // Star codes are keyed on the original number, because the e164 value is used only
                // for other numbers.
                val lastNumber =
                    if (originalNumberColumn.isStarCode()) {
                        getLastNineDigits(originalNumberColumn)
                    } else {
                        getLastNineDigits(e164NumberColumn)
                    }

                // A number missing from the map gives null, and the BlockNumber still gets built
                // with that null.
                val value = map[lastNumber] as String?

                val element2 =
                    BlockNumber(
                        identifierColumn!!,
                        originalNumberColumn,
                        e164NumberColumn,
                        lastNumber,
                        value,
                    )

                @Suppress("UNCHECKED_CAST")
                val newCalls = argument as ArrayList<Any?>

                // Rows are appended in cursor order, and no check is made for duplicates.
                newCalls.add(element2)
                return Unit
            }
        }
    }
}
