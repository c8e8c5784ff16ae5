/*
 * Creates and edits device contacts through the Contacts provider. insertContact and updateContact
 * build an ordered list of ContentProviderOperation entries for the raw contact, name, phone,
 * organization and photo rows, apply it with one applyBatch call, and set the custom ringtone with
 * a separate resolver update. Photo rows are queued by addPhotoOperation or
 * addPhotoDeleteOperations, and both write methods report failure as a false return rather than
 * throwing. Loading runs in coroutines: loadContactById, loadContactByUri and loadContactSource
 * each cancel their previous job before launching, and callers observe the read-only LiveData
 * getters. createDefaultContact supplies a blank starting contact.
 */
package com.MiviLix.viewModel

import android.app.Application
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.media.RingtoneManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialer.model.AccountInfo
import app.dialer.model.Contact
import app.dialer.model.ContactData
import app.dialer.model.PhoneNumber
import com.MiviLix.utility.VersionUtils
import com.MiviLix.utility.scaleBitmapDown
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * myApplication supplies the ContentResolver used by every query, update and batch here, and it is
 * also the receiver of the LoadContactById and FilterContacts calls.
 */
class ContactViewModel2(val myApplication: Application) : AndroidViewModel(myApplication) {
    /**
     * Each job slot keeps the last launched load of its kind, so a new request can cancel it and
     * only the newest load of each kind keeps running.
     */
    private var contactIdJob: Job? = null
    private var contactSourceJob: Job? = null
    private var editActionJob: Job? = null
    /**
     * Account-type keywords passed to FilterContacts when contact sources are loaded.
     */
    private val allowedKeywords = listOf("com.google", "sim", "phone")
    /**
     * Public and mutable, unlike the other LiveData here; getContactIdLiveData returns the same
     * object typed read-only.
     */
    val contactIdData = MutableLiveData<Int>()
    private val contactLiveDataFromId: LiveData<Int> = contactIdData

    /**
     * Backing store behind getDataContact(), handed to LoadContactById to fill.
     */
    private val _contacts = MutableLiveData<Contact>()
    private val dataContact: LiveData<Contact> = _contacts

    /**
     * Backing store behind getContactSource(), handed to FilterContacts to fill.
     */
    private val _contactSource = MutableLiveData<List<AccountInfo>>()
    private val contactSource: LiveData<List<AccountInfo>> = _contactSource

    /**
     * Queues a write of the contact's photo to its raw contact. It decodes photoUri, scales the
     * bitmap down, JPEG-encodes it at quality 80, then either updates the existing photo Data row
     * or inserts a new one. It does nothing when photoUri is empty. An IOException is printed and
     * swallowed, so no photo operation is queued and the caller's batch goes ahead without one.
     */
    fun addPhotoOperation(contact: Contact, operations: ArrayList<ContentProviderOperation>) {
        if (contact.data.photoUri.isNotEmpty()) {
            try {
                val photoBitmap: Bitmap =
                    if (VersionUtils.isAndroidQOrLater()) {
                        val source =
                            ImageDecoder.createSource(
                                myApplication.contentResolver,
                                Uri.parse(contact.data.photoUri)
                            )
                        ImageDecoder.decodeBitmap(source)
                    } else {
                        MediaStore.Images.Media.getBitmap(
                            myApplication.contentResolver,
                            Uri.parse(contact.data.photoUri)
                        )
                    }
                val scaledBitmap = scaleBitmapDown(photoBitmap)
                val byteArrayOutputStream = ByteArrayOutputStream()
                byteArrayOutputStream.use {
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
                    // toByteArray returns a copy, so photoData stays valid after the bitmaps are
                    // recycled below.
                    val photoData = it.toByteArray()

                    // Looks for an existing photo row of this raw contact, so the photo is
                    // replaced in place instead of a second photo row being added.
                    val photoCursor: Cursor? = myApplication.contentResolver.query(
                        ContactsContract.Data.CONTENT_URI,
                        arrayOf(ContactsContract.Data._ID),
                        "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
                        arrayOf(
                            contact.rawContactId.toString(),
                            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
                        ),
                        null
                    )

                    // Only the first matching photo row is updated. If the cursor is null or
                    // empty, an insert is queued instead.
                    if (photoCursor != null && photoCursor.moveToFirst()) {
                        val photoId = photoCursor.getLong(
                            photoCursor.getColumnIndexOrThrow(ContactsContract.Data._ID)
                        )
                        operations.add(
                            ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                                .withSelection("${ContactsContract.Data._ID} = ?", arrayOf(photoId.toString()))
                                .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, photoData)
                                .build()
                        )
                    } else {
                        operations.add(
                            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.rawContactId)
                                .withValue(
                                    ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
                                )
                                .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, photoData)
                                .build()
                        )
                    }

                    photoCursor?.close()
                }

                // Both bitmaps are recycled only after encoding has finished, and only when
                // nothing above threw.
                scaledBitmap.recycle()
                photoBitmap.recycle()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Creates a new raw contact in one batch, with a name row, one row per phone, and optional
     * photo and organization rows, then sets the custom ringtone on its aggregate contact. It
     * returns false if anything inside the try throws, including photo decoding, the batch or the
     * ringtone update. If the failure comes before applyBatch, nothing is written.
     */
    fun insertContact(contacts: Contact): Boolean {
        val operations = ArrayList<ContentProviderOperation>()
        // This insert must stay at index 0. Every data row below links to it through
        // withValueBackReference(..., 0), which substitutes the new raw contact id when the batch
        // runs.
        operations.add(
            ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_TYPE, contacts.data.accountType)
                .withValue(RawContacts.ACCOUNT_NAME, contacts.data.accountName)
                .build()
        )
        operations.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                )
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                    contacts.data.displayName
                )
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                    contacts.data.firstName
                )
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
                    contacts.data.middleName
                )
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                    contacts.data.surname
                )
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.PREFIX,
                    contacts.data.prefix
                )
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.SUFFIX,
                    contacts.data.suffix
                )
                .build()
        )
        // Adds one Phone row per entry; an empty phoneNumbers list adds none.
        for (phone in contacts.phoneNumbers) {
            operations.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(
                        Phone.RAW_CONTACT_ID, 0
                    ) // Link to inserted RawContact
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        Phone.CONTENT_ITEM_TYPE
                    )
                    .withValue(Phone.NUMBER, phone.value)
                    .withValue(Phone.TYPE, phone.type)
                    .withValue(Phone.LABEL, phone.label)
                    .withValue(Phone.NORMALIZED_NUMBER, phone.normalizedNumber)
                    .withValue(Phone.IS_PRIMARY, phone.isPrimary)
                    .build()
            )
        }
        try {
            // Unlike addPhotoOperation, decode errors here are not caught locally. They reach the
            // outer catch and make the method return false before the batch is applied.
            if (!contacts.data.photoUri.isNullOrEmpty()) {
                val photoBitmap: Bitmap =
                    if (VersionUtils.isAndroidQOrLater()) {
                        val source =
                            ImageDecoder.createSource(
                                myApplication.contentResolver,
                                Uri.parse(contacts.data.photoUri)
                            )
                        ImageDecoder.decodeBitmap(source)
                    } else {
                        MediaStore.Images.Media.getBitmap(
                            myApplication.contentResolver,
                            Uri.parse(contacts.data.photoUri)
                        )
                    }
                val scaledBitmap = scaleBitmapDown(photoBitmap)

                val byteArrayOutputStream = ByteArrayOutputStream()
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
                val photoData = byteArrayOutputStream.toByteArray()
                operations.add(
                    ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.Photo.RAW_CONTACT_ID, 0)
                        .withValue(
                            ContactsContract.CommonDataKinds.Organization.MIMETYPE,
                            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
                        )
                        .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, photoData)
                        .build()
                )
            }
            // An organization row is added when at least one of company or jobTitle is non-empty;
            // the other is stored as given.
            if (!contacts.data.company.isNullOrEmpty() || !contacts.data.jobTitle.isNullOrEmpty()) {
                operations.add(
                    ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.Organization.RAW_CONTACT_ID, 0)
                        .withValue(
                            ContactsContract.CommonDataKinds.Organization.MIMETYPE,
                            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                        )
                        .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, contacts.data.company)
                        .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, contacts.data.jobTitle)
                        .build()
                )
            }
            val contentProviderResults: Array<ContentProviderResult> =
                myApplication.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
            // Result 0 belongs to the raw contact insert, and its URI ends in the new raw contact
            // id; for example, a URI ending in /raw_contacts/57 yields 57.
            val rawContactId = ContentUris.parseId(contentProviderResults[0].uri!!)
            // The aggregate id is needed because CUSTOM_RINGTONE is set on the Contacts row, not
            // on the raw contact.
            val contactId = getRawContactId(rawContactId)
            // A result of 0 means no name or organization row was found, and the ringtone is then
            // left unset.
            if (contactId != 0) {
                val contactLookupUri = Uri.withAppendedPath(
                    Contacts.CONTENT_URI,
                    contactId.toString()
                )
                val values = ContentValues(2)
                values.put(Contacts.CUSTOM_RINGTONE, contacts.data.ringtone)
                myApplication.contentResolver.update(contactLookupUri, values, null, null)
            }
        } catch (e: Exception) {
            return false
        }

        return true
    }

    /**
     * Cancels any pending URI lookup and starts a new one on the main dispatcher, passing this
     * view model and the URI to lookupContactIdCoroutine.
     */
    fun loadContactByUri(uri: Uri) {
        editActionJob?.cancel()
        editActionJob = viewModelScope.launch(Dispatchers.Main) {
            lookupContactIdCoroutine(this@ContactViewModel2, uri)
        }
    }

    /**
     * Cancels any previous id load and runs LoadContactById on the IO dispatcher with _contacts as
     * its target.
     */
    fun loadContactById(id: Int) {
        contactIdJob?.cancel()
        contactIdJob = viewModelScope.launch(Dispatchers.IO) {
            myApplication.LoadContactById(myApplication, id, _contacts)
        }
    }

    fun getContactIdLiveData(): LiveData<Int> = contactLiveDataFromId

    fun getContactSource(): LiveData<List<AccountInfo>> = contactSource

    fun getDataContact(): LiveData<Contact> = dataContact

    // Returns the aggregate contact id of the given raw contact, or 0 if none is found.
    fun getRawContactId(rawContactId: Long): Int {
        // Matches the name or organization rows of the raw contact; insertContact always writes a
        // name row, so a contact it created has at least one match. For raw id 57 the selection
        // arguments are the name type, the organization type and "57", and the first row's
        // CONTACT_ID is returned.
        val cursor: Cursor? = myApplication.contentResolver.query(
            Data.CONTENT_URI,
            arrayOf(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID
            ),
            "(${Data.MIMETYPE} = ? OR ${Data.MIMETYPE} = ?) AND ${Data.RAW_CONTACT_ID} = ?",
            arrayOf(
                StructuredName.CONTENT_ITEM_TYPE,
                Organization.CONTENT_ITEM_TYPE,
                rawContactId.toString()
            ),
            null
        )

        // use closes the cursor on both the early return and the fallthrough; a null cursor yields
        // 0.
        cursor?.use {
            if (it.moveToFirst()) {
                return it.getInt(it.getColumnIndexOrThrow(Phone.CONTACT_ID))
            }
        }
        return 0
    }

    /**
     * Queues one delete per photo Data row of the contact's raw contact, and queues nothing when
     * there are none. The query runs while the batch is being built, so the deletes target the
     * rows that exist at that moment.
     */
    fun addPhotoDeleteOperations(
        contact: Contact,
        operations: ArrayList<ContentProviderOperation>
    ) {
        val photoCursor: Cursor? = myApplication.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(ContactsContract.Data._ID),
            "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(
                contact.rawContactId.toString(),
                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
            ),
            null
        )

        if (photoCursor != null && photoCursor.moveToFirst()) {
            do {
                val photoId = photoCursor.getLong(
                    photoCursor.getColumnIndexOrThrow(ContactsContract.Data._ID)
                )
                operations.add(
                    ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(
                            "${ContactsContract.Data._ID} = ?",
                            arrayOf(photoId.toString())
                        )
                        .build()
                )
            } while (photoCursor.moveToNext())
        }
        photoCursor?.close()
    }

    /**
     * Cancels any running source load and starts FilterContacts on the IO dispatcher with
     * allowedKeywords and _contactSource.
     */
    fun loadContactSource() {
        contactSourceJob?.cancel()
        contactSourceJob = viewModelScope.launch(Dispatchers.IO) {
            myApplication.FilterContacts(myApplication, allowedKeywords, _contactSource)
        }
    }

    /**
     * Rewrites an existing contact in one batch: the account fields, the structured name, the full
     * phone list, the organization and, depending on type, the photo. It returns false if anything
     * throws, including the queries run while the batch is built. The ringtone is written straight
     * through the resolver before applyBatch, so it is already saved if the batch later fails.
     */
    fun updateContact(contacts: Contact, type: Int): Boolean {
        try {
            val operations = ArrayList<ContentProviderOperation>()
            // The selection is by CONTACT_ID, so every raw contact aggregated under this contact
            // gets the new account type and name.
            operations.add(
                ContentProviderOperation.newUpdate(ContactsContract.RawContacts.CONTENT_URI)
                    .withSelection(
                        ContactsContract.RawContacts.CONTACT_ID + " = ?",
                        arrayOf(contacts.contactId.toString())
                    )
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, contacts.data.accountType)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, contacts.data.accountName)
                    .build()
            )
            val where =
                "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?"
            val whereArgs = arrayOf(
                contacts.contactId.toString(),
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
            )
            // Checks whether the contact already has a name row, to choose between update and
            // insert; only the row's presence is read.
            val data4Cur: Cursor? = myApplication.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                null, where, whereArgs, null
            )

            // The update reuses where and whereArgs, so it rewrites the name rows of every raw
            // contact under contactId. The insert branch instead attaches a new row to
            // rawContactId only.
            if (data4Cur != null && data4Cur.moveToFirst()) {
                operations.add(
                    ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                        .withSelection(where, whereArgs)
                        .withValue(StructuredName.PREFIX, contacts.data.prefix)
                        .withValue(StructuredName.GIVEN_NAME, contacts.data.firstName)
                        .withValue(StructuredName.MIDDLE_NAME, contacts.data.middleName)
                        .withValue(StructuredName.FAMILY_NAME, contacts.data.surname)
                        .withValue(StructuredName.SUFFIX, contacts.data.suffix)
                        .withValue(StructuredName.DISPLAY_NAME, contacts.data.displayName)
                        .build()
                )
            } else {
                operations.add(
                    ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(Phone.RAW_CONTACT_ID, contacts.rawContactId)
                        .withValue(
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                        )
                        .withValue(StructuredName.PREFIX, contacts.data.prefix)
                        .withValue(StructuredName.GIVEN_NAME, contacts.data.firstName)
                        .withValue(StructuredName.MIDDLE_NAME, contacts.data.middleName)
                        .withValue(StructuredName.FAMILY_NAME, contacts.data.surname)
                        .withValue(StructuredName.SUFFIX, contacts.data.suffix)
                        .withValue(StructuredName.DISPLAY_NAME, contacts.data.displayName)

                        .build()
                )
            }
            data4Cur?.close()

            // Phones are replaced rather than diffed. All phone rows of the raw contact are
            // deleted first, and because a batch runs in list order, the inserts queued after this
            // survive. An empty phoneNumbers list therefore clears every number.
            operations.add(
                ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                    .withSelection(
                        "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
                        arrayOf(
                            contacts.rawContactId.toString(),
                            Phone.CONTENT_ITEM_TYPE
                        )
                    )
                    .build()
            )

            for (phone in contacts.phoneNumbers) {
                operations.add(
                    ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(Phone.RAW_CONTACT_ID, contacts.rawContactId)
                        .withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                        .withValue(Phone.NUMBER, phone.value)
                        .withValue(Phone.NORMALIZED_NUMBER, phone.normalizedNumber)
                        .withValue(Phone.TYPE, phone.type)
                        .withValue(Phone.LABEL, phone.label)
                        .withValue(Phone.IS_PRIMARY, phone.isPrimary)
                        .build()
                )
            }
            // The organization uses the same delete-then-insert pattern. When both company and
            // jobTitle are empty, the row is removed and not recreated.
            operations.add(
                ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                    .withSelection(
                        ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                        arrayOf(
                            contacts.rawContactId.toString(),
                            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                        )
                    )
                    .build()
            )
            if (contacts.data.company.isNotEmpty() || contacts.data.jobTitle.isNotEmpty()) {
                operations.add(
                    ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(Phone.RAW_CONTACT_ID, contacts.rawContactId)
                        .withValue(
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                        )
                        .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, contacts.data.company)
                        .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, 1)
                        .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, contacts.data.jobTitle)
                        .withValue(
                            ContactsContract.CommonDataKinds.Organization.TYPE,
                            ContactsContract.CommonDataKinds.Organization.TYPE_WORK
                        )
                        .build()
                )
            }
            // Uses contacts.contactId as given, whereas insertContact has to look the aggregate id
            // up first.
            val contactLookupUri = Uri.withAppendedPath(
                ContactsContract.Contacts.CONTENT_URI,
                contacts.contactId.toString()
            )
            val values = ContentValues(2)
            values.put(Contacts.CUSTOM_RINGTONE, contacts.data.ringtone)
            myApplication.contentResolver.update(contactLookupUri, values, null, null)

            // 1 and 3 set the photo, 2 removes it
            when (type) {
                // Any other type value queues no photo operation, leaving the stored photo as it
                // is. The photo operations go last in the list, after the name, phone and
                // organization changes.
                1 -> {
                    addPhotoOperation(contacts, operations)
                }
                2 -> {
                    addPhotoDeleteOperations(contacts, operations)
                }
                3 -> {
                    addPhotoOperation(contacts, operations)
                }
            }

            // Applies all queued operations in the order they were added; any exception is caught
            // below and reported as false.
            myApplication.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    companion object {
        /**
         * Builds a blank Contact whose ringtone is the system default ringtone URI and whose phone
         * list holds one empty PhoneNumber; every other field keeps ContactData's defaults.
         */
        fun createDefaultContact(): Contact {
            val defaultRingtoneUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString()

            return Contact(
                data = ContactData(
                    ringtone = defaultRingtoneUri
                ),
                phoneNumbers = arrayListOf(
                    PhoneNumber()
                )
            )
        }
    }
}
