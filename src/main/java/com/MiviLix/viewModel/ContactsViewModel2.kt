package com.MiviLix.viewModel

import android.app.Application
import android.net.Uri
import android.provider.ContactsContract
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialer.model.Contact

class ContactsViewModel2(val myApplication: Application) : AndroidViewModel(myApplication) {


    /**
     * Each kind of work has its own job, so a reload cancels only a reload and a filter cancels
     * only a filter.
     */
    private var currentJob: Job? = null
    private var filterJob: Job? = null


    private var _contacts: List<Contact> = ArrayList()

    val contacts: List<Contact> get() = _contacts


    /**
     * The backing data for both the read-only dataFilterContact and the mutable filterContacts
     * view.
     */
    private val _filterContacts = MutableLiveData<ArrayList<Contact>?>()
    val dataFilterContact: LiveData<ArrayList<Contact>?> = _filterContacts

    val filterContacts: MutableLiveData<ArrayList<Contact>?> get() = _filterContacts


    /**
     * Keeps the contacts whose display name contains filterText, ignoring case; an empty
     * filterText keeps them all.
     */
    fun filterContacts(contactList: List<Contact>): ArrayList<Contact> {
        val sorted = contactList.filter {
            it.displayName.contains(filterText, true)
        } as ArrayList<Contact>
        return sorted
    }

    fun setContacts(contacts: ArrayList<Contact>) {
        this._contacts = contacts
    }

    fun reloadContacts() {
        // Any earlier load is cancelled before the new one starts on the IO dispatcher.
        currentJob?.cancel()
        currentJob = viewModelScope.launch(Dispatchers.IO) {
            LoadContactsCoroutine(this@ContactsViewModel2).run()
        }
    }

    /**
     * Read by filterContacts on each call.
     */
    var filterText: String = ""


    fun applyFilter() {
        filterJob?.cancel()
        filterJob = viewModelScope.launch(Dispatchers.IO) {
            runGroupContactsByTitle(this@ContactsViewModel2)
        }
    }


    /**
     * Returns the URI of the contact, either as a data row of the given MIME type
     * or as a contact lookup URI.
     *
     * @param contact the contact
     * @param contactUriMimeType the MIME type specifying the contact data
     * @return the URI of the contact
     */

    suspend fun getContactUri(contact: Contact, contactUriMimeType: String?): Uri =
        withContext(Dispatchers.IO) {
            // A MIME type selects a Data row URI; null selects a contact lookup URI.
            if (contactUriMimeType != null) {
                // contact.id is queried as a raw contact id. When no row matches, the empty id is
                // appended as it is.
                val rawContactId: String =
                    findRawContactId(contact.id.toString(), contactUriMimeType)
                return@withContext Uri.withAppendedPath(
                    ContactsContract.Data.CONTENT_URI,
                    rawContactId
                )
            } else {
                return@withContext buildContactLookupUri(contact)

            }
        }


    /*
    * Returns the id of the data row with the given MIME type
    * that belongs to the given raw contact, or an empty string if there is none.
    * */
    private fun findRawContactId(contactId: String, columnType: String): String {
        // Values are bound through the ? placeholders, and only the first matching row is used. A
        // null cursor falls through to the empty result.
        myApplication.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.Data._ID,
                ContactsContract.Data.RAW_CONTACT_ID,
                ContactsContract.Data.MIMETYPE
            ),
            ContactsContract.Data.MIMETYPE + " = ?" + " AND " + ContactsContract.Data.RAW_CONTACT_ID + " = ?",
            arrayOf(columnType, contactId),
            null
        )?.use { phoneCursor ->
            if (phoneCursor.moveToFirst()) {
                return phoneCursor.getString(
                    phoneCursor.getColumnIndexOrThrow(
                        ContactsContract.Data._ID
                    )
                )
            }
        }
        return ""
    }


    /*
    * Builds a contact lookup URI from the lookup key and contact id
    * found in the structured name row of the contact's raw contact.
    * An empty path is appended when no such row exists.
    * */

    private fun buildContactLookupUri(contact: Contact): Uri {
        val uri = ContactsContract.Contacts.CONTENT_LOOKUP_URI
        val selection = ContactsContract.Data.MIMETYPE + " = ?" + " AND " +
                ContactsContract.Data.RAW_CONTACT_ID + " = ?"
        val selectionArgs = arrayOf(
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            contact.id.toString()
        )
        val cursor = myApplication.contentResolver.query(
            ContactsContract.Data.CONTENT_URI, arrayOf(
                ContactsContract.Data.CONTACT_ID, ContactsContract.Data.LOOKUP_KEY
            ), selection, selectionArgs, null
        )
        // Stays empty when the cursor is null or there is no structured name row.
        var lookupString = ""
        if (cursor != null) {
            cursor.use {
                if (it.moveToFirst()) {
                    val contactColumn = it.getInt(it.getColumnIndexOrThrow(ContactsContract.Data.CONTACT_ID))
                    val lookupColumn = it.getString(it.getColumnIndexOrThrow(ContactsContract.Data.LOOKUP_KEY))
                    // For example, lookup key K and contact id 42 give the path "K/42".
                    lookupString = "$lookupColumn/$contactColumn"
                }
            }
        }
        return Uri.withAppendedPath(uri, lookupString)
    }


}
