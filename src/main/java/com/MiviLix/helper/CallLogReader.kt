/*
 * Reads the device call log through the content resolver in three ways: distinct recent numbers,
 * every call whose number matches a given list, and a capped list of recent calls named from
 * contacts and optionally grouped. Each reader converts the call date from milliseconds to whole
 * seconds as an Int. The two history readers map the row's subscription_id to an account id
 * through getCallAccounts, using -1 when nothing matches. The companion builder needs a
 * CallLogReader only for its context, and delete hands its work to a background coroutine.
 */
package com.MiviLix.helper

import android.content.Context
import android.provider.CallLog.Calls
import android.provider.ContactsContract
import com.MiviLix.extensions.getLastNineDigits
import com.MiviLix.utility.getPreferences
import com.MiviLix.utility.formatCallDate
import com.MiviLix.utility.getCallAccounts
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialer.model.CallHistoryItem
import app.dialer.model.Contact
import app.dialer.model.DialPadItem
import app.dialer.model.RecentCallGroup
import app.dialer.res.StringIds
import com.MiviLix.utility.CursorColumns

/**
 * Holds only a context; every query below runs on the calling thread, and only delete moves work
 * to Dispatchers.IO.
 */
class CallLogReader(val context: Context) {

    /**
     * Returns numbers newest first, keeping the newest row of each exact number string; for rows
     * "555", "123", "555" it returns two items, with "555" carrying the date of the first row.
     */
    fun getRecentNumbers(): ArrayList<DialPadItem> {
        val recentNumbers = ArrayList<DialPadItem>()
        val seenNumbers = mutableSetOf<String>()
        val uri = Calls.CONTENT_URI
        val projection = arrayOf(Calls.NUMBER, Calls.DATE)
        // The provider is asked for at most 200 rows, so an older number missing from those rows
        // does not appear.
        val limitedUri = uri.buildUpon()
            .appendQueryParameter(Calls.LIMIT_PARAM_KEY, 200.toString())
            .build()
        context.contentResolver.query(
            limitedUri, projection, null, null,
            "${Calls.DATE} DESC"
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val number = CursorColumns.getString(cursor, Calls.NUMBER)
                    // Null, empty and "-1" numbers are skipped, and duplicates are found by exact
                    // string, so "+15550100" and "5550100" both stay.
                    if (!number.isNullOrEmpty() && number != "-1" && !seenNumbers.contains(number)) {
                        seenNumbers.add(number)
                        val date = (cursor.getLong(cursor.getColumnIndexOrThrow(Calls.DATE)) / 1000).toInt()
                        recentNumbers.add(DialPadItem(number, "", number, 2, date, number, -1))
                    }
                } while (cursor.moveToNext())
            }
        }
        return recentNumbers
    }

    /**
     * Reads the whole call log with no row limit, then keeps the calls whose number matches any
     * entry in numbers; the result stays newest first, and an empty list gives an empty result.
     */
    fun getCallsForNumber(numbers: ArrayList<String>): ArrayList<CallHistoryItem> {
        val result = ArrayList<CallHistoryItem>()
        val allCalls = ArrayList<CallHistoryItem>()
        val uri = Calls.CONTENT_URI
        val today = LocalDate.now()

        val projection = arrayOf(
            Calls._ID,
            Calls.DATE,
            Calls.NUMBER,
            Calls.DURATION,
            Calls.TYPE,
            "subscription_id"
        )

        // Keys are the account handle ids and values the account ids; a later account with the
        // same handle id overwrites the earlier one.
        val accountIdMap = HashMap<String?, Int>()
        val accounts = context.getCallAccounts()
        for (account in accounts) {
            accountIdMap[account.handle.id] = account.id
        }

        context.contentResolver.query(uri, projection, null, null, "${Calls.DATE} DESC")
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        val id = CursorColumns.getInt(cursor, Calls._ID)
                        val duration = CursorColumns.getInt(cursor, Calls.DURATION)
                        val type = CursorColumns.getInt(cursor, Calls.TYPE)

                        // The row's subscription_id is looked up as a string in the map, and a
                        // missing or unknown value gives -1.
                        val accountId = accountIdMap[CursorColumns.getString(cursor, "subscription_id")] ?: -1
                        val startTS = (cursor.getLong(cursor.getColumnIndexOrThrow(Calls.DATE)) / 1000).toInt()
                        val phoneNumber = CursorColumns.getString(cursor, Calls.NUMBER)
                        val date = formatCallDate(context, today, startTS)

                        allCalls.add(
                            CallHistoryItem(
                                id,
                                phoneNumber,
                                startTS,
                                duration,
                                type,
                                accountId,
                                date
                            )
                        )
                    } while (cursor.moveToNext())
                }
            }

        // Both sides go through getLastNineDigits, so two numbers match when it returns the same
        // string for each; the set also drops duplicate inputs.
        val inputNumbers = numbers.map { getLastNineDigits(it) }.toSet()

        val paired = allCalls.map { it: CallHistoryItem ->
            val phone = getLastNineDigits(it.phoneNumber)
            Pair(it, phone)
        }.filter { inputNumbers.contains(it.second) }

        result.addAll(paired.map { it.first })

        return result
    }

    companion object {

        /**
         * Builds up to 200 recent call entries, naming each from the first contact that owns its
         * number, and when the group preference is on, folds consecutive rows with the same
         * number, name, account and type into one entry.
         */
        fun buildCallLogEntries(
            logReader: CallLogReader,
            allContacts: ArrayList<Contact>
        ): ArrayList<RecentCallGroup> {
            val phoneMap = HashMap<String, String?>()
            val nicknameMap = HashMap<String, String>()

            for (contact in allContacts) {
                val name = contact.displayName
                val nickname = contact.photoUri

                for (number in contact.phoneNumbers) {
                    val normalizedNumber = getLastNineDigits(number.normalizedNumber)
                    // The first contact to claim a number keeps it, even when its display name is
                    // null; such a lookup then gives null, and the cached name is used.
                    if (!phoneMap.containsKey(normalizedNumber)) {
                        phoneMap[normalizedNumber] = name
                    }
                    // Only non-empty photoUri values are stored, again first contact wins.
                    if (!nickname.isNullOrEmpty() && !nicknameMap.containsKey(normalizedNumber)) {
                        nicknameMap[normalizedNumber] = nickname
                    }
                }
            }


            val privateHelper = logReader.context.getPreferences()
            // Read once per build, so changing the preference affects only later builds.
            val groupCallHistory = privateHelper.isGroupSubCall()

            val callHistory = java.util.ArrayList<RecentCallGroup>()
            val uri = Calls.CONTENT_URI
            val today = LocalDate.now()
            val projection = arrayOf(
                Calls._ID,
                Calls.NUMBER,
                Calls.DATE,
                Calls.DURATION,
                Calls.TYPE,
                "subscription_id",
                Calls.CACHED_NAME
            )

            val limit = 200
            val accountIdMap = HashMap<String?, Int>()
            val accounts = logReader.context.getCallAccounts()
            for (account in accounts) {
                accountIdMap[account.handle.id] = account.id
            }
            // The offset sent to the provider is the negation of limit, -200.
            val offset = -limit

            val queryUri = uri.buildUpon()
                .appendQueryParameter(Calls.LIMIT_PARAM_KEY, limit.toString())
                .appendQueryParameter("offset", offset.toString())
                .build()

            logReader.context.contentResolver.query(
                queryUri,
                projection,
                null,
                null,
                "${Calls.DATE} DESC"
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    var lastRecord = ""
                    // The loop stops at the end of the cursor or once 200 entries exist.
                    do {
                        val id = CursorColumns.getInt(cursor, Calls._ID)
                        val number = CursorColumns.getString(cursor, Calls.NUMBER)
                        // True only when number is null or "-1", and passed as isMobilePhone.
                        val hasMobileNumber = number == null || number == "-1"

                        var cachedName = number?.let { phoneMap[getLastNineDigits(it)] } ?: CursorColumns.getString(cursor, Calls.CACHED_NAME)
                        // The name is the contact's with this number, else the cached name, else the
                        // number, then the unknown string, so it is never empty.
                        if (cachedName.isNullOrEmpty() || cachedName == "-1") {
                            // For a number of "-1" with no contact and no cached name, cachedName
                            // becomes "-1" here and the unknown string on the next check.
                            cachedName = number ?: ""
                        }

                        if (cachedName.isEmpty() || cachedName == "-1") {
                            cachedName = logReader.context.getString(StringIds.unknown)
                        }


                        val timestamp = (cursor.getLong(cursor.getColumnIndexOrThrow(Calls.DATE)) / 1000).toInt()
                        val duration = CursorColumns.getInt(cursor, Calls.DURATION)
                        val type = CursorColumns.getInt(cursor, Calls.TYPE)

                        val accountId = accountIdMap[CursorColumns.getString(cursor, "subscription_id")] ?: -1
                        val date = formatCallDate(logReader.context, today, timestamp)

                        // A number with no contact photoUri gets an empty string.
                        val nickName =
                            number?.let { nicknameMap[getLastNineDigits(it)] }
                                ?.takeIf { it.isNotEmpty() }
                                ?: ""



                        val call = RecentCallGroup(
                            id = id,
                            phoneNumber = number ?: "",
                            name = cachedName,
                            photoUri = nickName,
                            startTS = timestamp,
                            duration = duration,
                            type = type,
                            callIds = arrayListOf(),
                            accountId = accountId,
                            isMobilePhone = hasMobileNumber,
                            date = date,

                            )


                        // Number, name, account and type are joined into one key that is compared
                        // only with the row just before.
                        val uniqueRecord = "$number$cachedName$accountId$type"
                        if (groupCallHistory && uniqueRecord == lastRecord) {
                            // The grouped row's id goes into the previous entry's callIds, while
                            // that entry's own id stays in id; three consecutive matching calls
                            // give one entry whose callIds holds the two older ids.
                            callHistory.lastOrNull()?.callIds?.add(id)
                        } else {
                            callHistory.add(call)
                        }

                        // Updated on every row, so a different call in between starts a new group
                        // even if a later row matches an earlier one.
                        lastRecord = uniqueRecord
                    } while (cursor.moveToNext() && callHistory.size < limit)
                }
            }

            return callHistory
        }
    }


    /**
     * Returns at once; the ids, context and callback go to DeleteCallLogsCoroutine on a new IO
     * scope that this class keeps no reference to, so it cannot cancel that work.
     */
    fun delete(
        allContacts: List<Int>,
        callback: () -> Unit
    ) {

        CoroutineScope(Dispatchers.IO).launch {
            DeleteCallLogsCoroutine(
                allContacts,
                context,
                callback
            )
        }

    }

}
