/*
 * Reads and edits contacts through the Android contacts provider: it lists account sources, loads
 * contacts by joining data rows into a map keyed by contact id, changes starred, deleted and
 * primary-number state, and resolves a call's number to a contact. Loading always runs
 * loadNameRows first to get the map, then loadOrganizationRows and loadPhoneRows, which pass that
 * same map to a cursor mapper; display names are then built, phone numbers de-duplicated by
 * normalized number and duplicate ids merged. Several writes and lookups run on Dispatchers.IO and
 * report through a callback on that thread. Call lookup finds a SIM index, then a contact id by
 * number, then loads that one contact.
 */
package com.MiviLix.helper

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.provider.ContactsContract
import android.telecom.Call
import androidx.core.content.ContextCompat
import app.dialer.model.AccountInfo
import app.dialer.model.CallInfo
import app.dialer.model.Contact
import app.dialer.model.PhoneNumber
import app.dialer.res.StringIds
import com.MiviLix.database.ContactDaoImpl
import com.MiviLix.extensions.normalizePhoneNumber
import com.MiviLix.extensions.getLastNineDigits
import com.MiviLix.utility.VersionUtils
import com.MiviLix.utility.getPreferences
import com.MiviLix.utility.contactDao
import com.MiviLix.utility.getTelecomManager
import com.MiviLix.utility.hasPhonePermissions
import com.MiviLix.utility.isDefaultDialer
import com.MiviLix.utility.queryCursor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Holds only the Context and the batch size, with no cached data, so every call queries the
 * provider afresh; lookupCallContact creates a new instance for its background work.
 */
class ContactHelper(val context: Context) {
    /**
     * Number of update operations setStarred sends per applyBatch call; for 120 ids a batch is
     * applied after the 50th and the 100th, and the last 20 go in the final call.
     */
    private val BATCH_SIZE = 50

    /**
     * Result order follows insertion: syncable device accounts, then accounts found only in
     * provider rows, then an optional phone-storage entry; the LinkedHashSet drops entries that
     * AccountInfo treats as equal.
     */
    fun getAccountSources(): LinkedHashSet<AccountInfo> {
        val accountSources = LinkedHashSet<AccountInfo>()
        val manager = context.getPreferences()
        // Runs at most once per install state: inserts a raw contact with null account name and
        // type and deletes it right away; any exception is swallowed so listing still goes on.
        if (!manager.isLocalAccountInitialized()) {
            val list = ArrayList<ContentProviderOperation>()
            try {
                val builder = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                builder.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null as String?)
                builder.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null as String?)
                list.add(builder.build())
                val results = context.contentResolver.applyBatch(ContactsContract.AUTHORITY, list)
                // applyBatch gives one result per operation, so with a single insert results[0]
                // carries the new row's uri, which is then deleted.
                val result: ContentProviderResult? = if (results.isEmpty()) null else results[0]
                if (result?.uri != null) {
                    context.contentResolver.delete(result.uri!!, null, null)
                }
            } catch (ignored: Exception) { }
            // Stored outside the try, so a failed insert is not retried on later calls.
            context.getPreferences().setWasLocalAccountInitialized()
        }

        val accounts = AccountManager.get(context).accounts
        // Device accounts are read only when the permission named by
        // VersionUtils.getPermissionName(204) is granted; otherwise this part adds nothing.
        if (ContextCompat.checkSelfPermission(context, VersionUtils.getPermissionName(204)) == PackageManager.PERMISSION_GRANTED) {
            for (account in accounts) {
                // getIsSyncable returns 1 only for accounts whose contacts sync is enabled; 0 and
                // negative results are skipped.
                if (ContentResolver.getIsSyncable(account, ContactsContract.AUTHORITY) == 1) {
                    var displayName = account.name
                    // Two known account types get a localized label in place of the account name.
                    if (account.type == "org.telegram.messenger") {
                        displayName = context.getString(StringIds.telegram)
                    } else if (account.type == "com.viber.voip") {
                        displayName = context.getString(StringIds.viber)
                    }
                    accountSources.add(AccountInfo(account.name, account.type, displayName))
                }
            }
        }

        val seenAccounts = HashSet<AccountInfo>()
        // An account with rows in any of these three tables is recorded; null name or type columns
        // become "", so every row without an account collapses into one entry with empty name and
        // type.
        val uris = arrayOf(ContactsContract.Groups.CONTENT_URI, ContactsContract.Settings.CONTENT_URI, ContactsContract.RawContacts.CONTENT_URI)
        for (uri in uris) {
            val projection = arrayOf(ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE)
            context.queryCursor(uri, projection) { cursor ->
                val name = com.MiviLix.utility.CursorColumns.getString(cursor, ContactsContract.RawContacts.ACCOUNT_NAME) ?: ""
                val type = com.MiviLix.utility.CursorColumns.getString(cursor, ContactsContract.RawContacts.ACCOUNT_TYPE) ?: ""
                val account = AccountInfo(name, type, if (type == "org.telegram.messenger") context.getString(StringIds.telegram) else name)
                seenAccounts.add(account)
            }
        }

        var includePhoneStorage = false
        val sources = ArrayList<AccountInfo>()
        for (seenAccount in seenAccounts) {
            // Phone storage is offered when rows without an account exist and no seen account is
            // named "phone" in any letter case; seen entries ("","") and ("Phone","x") leave it
            // off.
            if (seenAccount.name.isEmpty() && seenAccount.type.isEmpty() && !seenAccounts.any { it.name.lowercase(Locale.getDefault()) == "phone" }) {
                includePhoneStorage = true
            }
            // Only accounts with both name and type that are not registered on the device are
            // added here; registered ones were handled above, and only when syncable.
            if (seenAccount.name.isNotEmpty() && seenAccount.type.isNotEmpty() && !accounts.contains(Account(seenAccount.name, seenAccount.type))) {
                sources.add(seenAccount)
            }
        }
        accountSources.addAll(sources)
        if (includePhoneStorage) {
            accountSources.add(AccountInfo("", "", context.getString(StringIds.phone_storage)))
        }
        return accountSources
    }

    /**
     * -1 means no contact id filter, so every contact is read; the name rows must load first
     * because the other two loads work on the map they produce.
     */
    fun loadAllContacts(): ArrayList<Contact> {
        Contact.setDisplayNameFirst(!context.getPreferences().isStartNameWithSurname())
        val contacts = loadNameRows(-1)
        loadOrganizationRows(contacts, -1)
        loadPhoneRows(contacts, -1)
        // The first merge collapses repeated contact ids before names are built; the list is
        // merged again after filtering.
        val mergedList = mergeDuplicates(ArrayList(contacts.values))
        val displayNameFirst = !context.getPreferences().isStartNameWithSurname()
        for (contact in mergedList) {
            contact.displayName = buildDisplayName(contact, displayNameFirst)
            val uniqueNumbers = HashSet<String>()
            val filteredNumbers = ArrayList<PhoneNumber>()
            for (phoneNumber in contact.phoneNumbers) {
                // HashSet.add returns false on a repeat, so only the first phone with a given
                // normalized number is kept, in the order the rows arrived.
                if (uniqueNumbers.add(phoneNumber.normalizedNumber)) {
                    filteredNumbers.add(phoneNumber)
                }
            }
            contact.phoneNumbers = ArrayList(filteredNumbers)
        }
        return mergeDuplicates(filterExcluded(mergedList))
    }

    /**
     * Reads contacts from the app's own DAO instead of the provider; the casts need contactDao to
     * be a ContactDaoImpl and getAllContacts to return an ArrayList, or a ClassCastException is
     * thrown.
     */
    fun loadContacts(): ArrayList<Contact> {
        val isDisplayNameFirst = !context.getPreferences().isStartNameWithSurname()
        Contact.setDisplayNameFirst(isDisplayNameFirst)
        val dao = context.contactDao as ContactDaoImpl
        val contacts = dao.getAllContacts() as ArrayList<Contact>
        return filterExcluded(contacts)
    }

    /**
     * Builds a key per contact as "accountName:accountType" and drops those listed in the
     * ignored-sources preference; account "work" of type "t" gives "work:t". The result is a new
     * list sorted with ItemComparator(16), and the input list is left as it was.
     */
    fun filterExcluded(contacts: ArrayList<Contact>): ArrayList<Contact> {
        val blockedRecords = context.getPreferences().getIgnoredContactSources()
        val filteredContacts = ArrayList<Contact>()
        for (contact in contacts) {
            val key = "${contact.accountName}:${contact.accountType}"
            if (!blockedRecords.contains(key)) {
                filteredContacts.add(contact)
            }
        }
        val sortedList = ArrayList(filteredContacts)
        sortedList.sortWith(com.MiviLix.utility.ItemComparator(16))
        return sortedList
    }

    /**
     * Same three loads as loadAllContacts, but filtered to one contact id; returns null when the
     * map is empty afterwards. Numbers are sorted with ItemComparator(6) before de-duplication, so
     * that order decides which of two equal numbers survives.
     */
    fun getContactById(contactId: Int): Contact? {
        val contactsMap = loadNameRows(contactId)
        loadOrganizationRows(contactsMap, contactId)
        loadPhoneRows(contactsMap, contactId)
        val contact = contactsMap.values.firstOrNull()
        val displayNameFirst = !context.getPreferences().isStartNameWithSurname()
        if (contact != null) {
            contact.displayName = buildDisplayName(contact, displayNameFirst)
            val uniqueNumbers = HashSet<String>()
            val filteredNumbers = ArrayList<PhoneNumber>()
            for (phoneNumber in contact.phoneNumbers.sortedWith(com.MiviLix.utility.ItemComparator(6))) {
                if (uniqueNumbers.add(phoneNumber.normalizedNumber)) {
                    filteredNumbers.add(phoneNumber)
                }
            }
            contact.phoneNumbers = ArrayList(filteredNumbers)
        }
        return contact
    }

    /**
     * Stars the contacts on an IO coroutine and then calls back on that thread; the callback also
     * runs after a failure, because setStarred catches and shows its own errors.
     */
    fun launchListTask(contacts: ArrayList<Contact>, callback: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            setStarred(contacts, true)
            callback.invoke()
        }
    }

    /**
     * Same as launchListTask but clears the starred flag.
     */
    fun launchListTaskSecond(contacts: ArrayList<Contact>, callback: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            setStarred(contacts, false)
            callback.invoke()
        }
    }

    /**
     * Deletes each whole aggregate contact by id in one batch; the batch is applied as a unit, and
     * on an exception the error is shown and false is passed on.
     */
    fun launchUpdate(contacts: ArrayList<Contact>, callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val deleted = try {
                val operations = ArrayList<ContentProviderOperation>()
                for (contact in contacts) {
                    val uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contact.contactId.toString())
                    operations.add(ContentProviderOperation.newDelete(uri).build())
                }
                context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
                true
            } catch (e: Exception) {
                com.MiviLix.utility.UiHelpers.showError(context, e)
                false
            }
            // The callback runs whether or not the delete succeeded, and is told which.
            callback.invoke(deleted)
        }
    }

    /**
     * Writes STARRED on aggregate contacts. An exception stops the remaining chunks while chunks
     * already applied stay written, and the error is shown rather than thrown.
     */
    fun setStarred(contacts: ArrayList<Contact>, isStarred: Boolean) {
        try {
            val operations = ArrayList<ContentProviderOperation>()
            val contactIds = ArrayList<String>()
            for (contact in contacts) {
                contactIds.add(contact.contactId.toString())
            }
            for (contactId in contactIds) {
                val builder = ContentProviderOperation.newUpdate(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId))
                builder.withValue(ContactsContract.Contacts.STARRED, if (isStarred) 1 else 0)
                operations.add(builder.build())
                // apply in chunks to keep each batch small
                if (operations.size % BATCH_SIZE == 0) {
                    context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
                    operations.clear()
                }
            }
            // Applies whatever is left after the last full chunk of 50.
            context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
        } catch (e: Exception) {
            com.MiviLix.utility.UiHelpers.showError(context, e)
        }
    }

    /**
     * Runs on the caller's thread and lets exceptions reach the caller. Both primary flags get the
     * same value, so a number is marked fully primary or not at all; the callback runs once, after
     * every update.
     */
    fun setPrimaryNumbers(phoneNumbers: LinkedHashSet<PhoneNumber>, callback: () -> Unit) {
        for (phoneNumber in phoneNumbers) {
            // The MIME value matches Phone.CONTENT_ITEM_TYPE, so only phone data rows with this
            // data id are updated.
            val args = arrayOf(phoneNumber.newDataId.toString(), "vnd.android.cursor.item/phone_v2")
            val isPrimary = if (phoneNumber.isPrimary) 1 else 0
            val contentResolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.put(ContactsContract.Data.IS_SUPER_PRIMARY, isPrimary)
            contentValues.put(ContactsContract.Data.IS_PRIMARY, isPrimary)
            contentResolver.update(ContactsContract.Data.CONTENT_URI, contentValues, "${ContactsContract.Data._ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?", args)
        }
        callback.invoke()
    }

    /**
     * Queries StructuredName data rows, for all contacts when contactId is -1 or for one contact
     * otherwise, and returns the map that DispatchCallback receives along with the default
     * ringtone uri and the value 11.
     */
    fun loadNameRows(contactId: Int): LinkedHashMap<Int, Contact> {
        val contactsMap = LinkedHashMap<Int, Contact>()
        val uri = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.Data.CONTACT_ID, ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.StructuredName.PREFIX, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
            ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
            ContactsContract.CommonDataKinds.StructuredName.SUFFIX, ContactsContract.CommonDataKinds.StructuredName.PHOTO_URI,
            ContactsContract.CommonDataKinds.StructuredName.PHOTO_THUMBNAIL_URI, ContactsContract.CommonDataKinds.StructuredName.STARRED,
            ContactsContract.CommonDataKinds.StructuredName.CUSTOM_RINGTONE, ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE
        )
        val selection = if (contactId != -1) "(${ContactsContract.Data.MIMETYPE} = ?) AND ${ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID} = ?" else "${ContactsContract.Data.MIMETYPE} = ?"
        val selectionArgs = if (contactId != -1) arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, contactId.toString()) else arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
        // The default ringtone uri is read once per load, with "" when the device has none.
        context.queryCursor(uri, projection, selection, selectionArgs, true, androidx.room.support.DispatchCallback(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)?.toString() ?: "", 11, contactsMap))
        return contactsMap
    }

    /**
     * Fills from Organization rows with the same id filter rule; DATA4 is the column that
     * Organization.TITLE maps to. Rows go to ContactCursorMapper with mode 0 on the map from
     * loadNameRows.
     */
    fun loadOrganizationRows(contactsMap: LinkedHashMap<Int, Contact>, contactId: Int) {
        context.queryCursor(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.Data.CONTACT_ID, ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.Data.PHOTO_URI,
                ContactsContract.Data.PHOTO_THUMBNAIL_URI, ContactsContract.Data.STARRED, ContactsContract.Data.CUSTOM_RINGTONE,
                ContactsContract.CommonDataKinds.Organization.COMPANY, ContactsContract.Data.DATA4, ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE
            ),
            if (contactId != -1) "(${ContactsContract.Data.MIMETYPE} = ?) AND ${ContactsContract.Data.CONTACT_ID} = ?" else "${ContactsContract.Data.MIMETYPE} = ?",
            if (contactId != -1) arrayOf(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, contactId.toString()) else arrayOf(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE),
            true,
            { ContactCursorMapper(contactsMap, 0)(it) }
        )
    }

    /**
     * Fills from Phone rows, including the data row _ID and IS_PRIMARY, through
     * ContactCursorMapper with mode 1 on the same map.
     */
    fun loadPhoneRows(contactsMap: LinkedHashMap<Int, Contact>, contactId: Int) {
        context.queryCursor(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.Data.CONTACT_ID, ContactsContract.Data._ID, ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Data.PHOTO_URI,
                ContactsContract.Data.PHOTO_THUMBNAIL_URI, ContactsContract.Data.STARRED,
                ContactsContract.CommonDataKinds.Phone.LABEL, ContactsContract.Data.CUSTOM_RINGTONE,
                ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE,
                ContactsContract.Data.IS_PRIMARY
            ),
            if (contactId != -1) "(${ContactsContract.Data.MIMETYPE} = ?) AND ${ContactsContract.Data.CONTACT_ID} = ?" else "${ContactsContract.Data.MIMETYPE} = ?",
            if (contactId != -1) arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, contactId.toString()) else arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
            true,
            { ContactCursorMapper(contactsMap, 1)(it) }
        )
    }

    /**
     * Starts every lookup at once, so results are added in the order they finish, not the order of
     * calls. The list and counter change under a lock on callInfos, so only the lookup that brings
     * the count to total calls back. An empty list calls back at once on the caller's thread.
     */
    fun lookupCallContacts(calls: List<Call>, callback: (ArrayList<CallInfo>) -> Unit) {
        val callInfos = ArrayList<CallInfo>()
        val total = calls.size
        var processedCount = 0
        if (total == 0) {
            callback.invoke(callInfos)
            return
        }
        for (call in calls) {
            lookupCallContact(call) { callInfo ->
                val isDone = synchronized(callInfos) {
                    callInfos.add(callInfo)
                    processedCount++
                    processedCount == total
                }
                if (isDone) {
                    callback.invoke(callInfos)
                }
            }
        }
    }

    /**
     * simIndex is the 1-based position of the call's account among call-capable accounts, found
     * only with two or more accounts and READ_PHONE_STATE granted; the second of two SIMs gives 2,
     * a single SIM leaves null. Any exception also leaves null.
     */
    fun lookupCallContact(call: Call, callback: (CallInfo) -> Unit) {
        var simIndex: Int? = null
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                val accounts = context.getTelecomManager().callCapablePhoneAccounts
                if (accounts.size > 1) {
                    for ((index, account) in accounts.withIndex()) {
                        if (account == call.getDetails()?.accountHandle) {
                            simIndex = index + 1
                            break
                        }
                    }
                }
            }
        } catch (ignored: Exception) { }
        // Conference and numberless calls are answered at once on the caller's thread with a fixed
        // label; a call with a number calls back later from an IO coroutine.
        if (com.MiviLix.helper.CallHelpers.isConference(call)) {
            callback.invoke(CallInfo(context.getString(StringIds.call_conference), "", "", simIndex))
        } else {
            val number = com.MiviLix.helper.CallHelpers.number(call)
            if (number.isNullOrEmpty()) {
                callback.invoke(CallInfo(context.getString(StringIds.unknown_caller), "", "", simIndex))
            } else {
                val callNumber = com.MiviLix.helper.CallHelpers.number(call)
                if (callNumber != null) {
                    // A fresh helper on the same context does the lookup inside the coroutine.
                    val helper = ContactHelper(context)
                    val foundSimIndex = simIndex
                    val onContactFound: (Contact?) -> Unit = { contact ->
                        callback.invoke(CallInfo(contact?.displayName ?: callNumber, contact?.photoUri ?: "", callNumber, foundSimIndex))
                    }
                    CoroutineScope(Dispatchers.IO).launch {
                        val contactId = helper.findContactIdByNumber(callNumber)
                        onContactFound(if (contactId != null) helper.getContactById(contactId) else null)
                    }
                }
            }
        }
    }

    /**
     * Returns null unless the app is the default dialer and has phone permissions. An exact match
     * on NUMBER or NORMALIZED_NUMBER is tried first, and the lowest raw contact id wins; otherwise
     * every phone data row is scanned.
     */
    fun findContactIdByNumber(targetNumber: String): Int? {
        if (context.isDefaultDialer() && context.hasPhonePermissions()) {
            val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            val selectionArgs = arrayOf(targetNumber, targetNumber)
            context.contentResolver.query(uri, projection, "${ContactsContract.CommonDataKinds.Phone.NUMBER} = ? OR ${ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER} = ? ", selectionArgs, "${ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID} ASC")?.use {
                if (it.moveToFirst()) {
                    return com.MiviLix.utility.CursorColumns.getInt(it, ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                }
            }
            val dataUri = ContactsContract.Data.CONTENT_URI
            val dataProjection = arrayOf(ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DATA4, ContactsContract.Data.DATA1)
            // Computed once and compared with getLastNineDigits of each row's number in the scan
            // below.
            val nationalNumber = getLastNineDigits(targetNumber)
            val dataSelectionArgs = arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
            // DATA4 and DATA1 are the columns behind Phone.NORMALIZED_NUMBER and Phone.NUMBER; the
            // scan goes through every phone row in raw contact id order and returns at the first
            // match.
            context.contentResolver.query(dataUri, dataProjection, "${ContactsContract.Data.MIMETYPE} = ?", dataSelectionArgs, "${ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID} ASC")?.use {
                if (it.moveToFirst()) {
                    do {
                        var normalizedNumber = com.MiviLix.utility.CursorColumns.getString(it, ContactsContract.Data.DATA4) ?: ""
                        val originalNumber = com.MiviLix.utility.CursorColumns.getString(it, ContactsContract.Data.DATA1) ?: ""
                        // Rows with no stored normalized number fall back to normalizing the
                        // number as entered.
                        if (normalizedNumber.isEmpty()) {
                            normalizedNumber = originalNumber.normalizePhoneNumber()
                        }
                        if (targetNumber == normalizedNumber || targetNumber == normalizedNumber.normalizePhoneNumber() || nationalNumber == getLastNineDigits(normalizedNumber)) {
                            return com.MiviLix.utility.CursorColumns.getInt(it, ContactsContract.Data.CONTACT_ID)
                        }
                    } while (it.moveToNext())
                }
            }
            return null
        } else {
            return null
        }
    }

    companion object {
        /**
         * Keeps one contact per contactId in first-seen order; a later entry replaces the kept one
         * only when the kept one has no numbers and the later one has some. For id 7 seen with no
         * numbers, then with two, then with one, the second entry is kept.
         */
        fun mergeDuplicates(input: ArrayList<Contact>): ArrayList<Contact> {
            val duplicateMap = LinkedHashMap<Int, Contact>()
            for (contact in input) {
                val duplicate = duplicateMap[contact.contactId]
                if (duplicate == null) {
                    duplicateMap[contact.contactId] = contact
                } else if (duplicate.phoneNumbers.isEmpty() && contact.phoneNumbers.isNotEmpty()) {
                    duplicateMap[contact.contactId] = contact
                }
            }
            return ArrayList(duplicateMap.values)
        }

        /**
         * When isFirstFirst is false, the result is "Surname Suffix, First Middle, Nickname"; when
         * true, "First Middle Surname Suffix, Nickname". Empty parts are dropped. Then the company
         * and job title are tried, then the first phone's normalized number, then "".
         */
        fun buildDisplayName(contact: Contact, isFirstFirst: Boolean): String {
            var displayName = if (!isFirstFirst) {
                // Parts are joined with ", " after dropping empties; e.g. first "Ann", last "Lee"
                // gives "Lee, Ann".
                listOf((contact.surname + " " + contact.suffix).trim(), (contact.firstName + " " + contact.middleName).trim(), contact.nickname)
                    .filter { it.isNotEmpty() }
                    .joinToString(", ")
            } else {
                // First "Ann", surname "Lee" and nickname "Al" give "Ann Lee, Al"; with only a
                // nickname, the nickname alone is returned.
                listOf(
                    contact.firstName.trim(),
                    contact.middleName.trim(),
                    contact.surname.trim(),
                    contact.suffix.trim()
                ).filter { it.isNotEmpty() }.joinToString(" ").let {
                    if (it.isNotEmpty() && contact.nickname.isNotEmpty()) "$it, ${contact.nickname}" else if (it.isEmpty()) contact.nickname else it
                }
            }

            if (displayName.isNotEmpty()) return displayName

            // Company "North" with an empty job title gives "North"; with job title "Clerk" it
            // gives "North, Clerk".
            displayName = listOf(contact.company, contact.jobTitle).filter { it.isNotEmpty() }.joinToString(", ").trimEnd(',')
            if (displayName.isNotEmpty()) return displayName

            // Last resort: the first phone's normalized number, or "" when the contact has no
            // numbers.
            return contact.phoneNumbers.firstOrNull()?.normalizedNumber ?: ""
        }
    }
}
