/*
 * Backs a contact detail screen: it loads one contact off the main thread, publishes its name,
 * company line, ringtone title and sorted phone numbers through LiveData, and hands user actions
 * to application helpers or ContactHelper. Share, message, WhatsApp and edit start activities
 * directly. Block, unblock and favorite go through helpers, and so does delete. loadContact and
 * updateBlockStatus each cancel their previous job before starting a new one, so a quick second
 * request replaces the first. updateDefaultNumbers writes and then reloads the contact.
 * updateRingtoneUri and setFavorite report back through their own LiveData.
 */
package com.MiviLix.viewModel

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.provider.ContactsContract
import com.MiviLix.helper.CallLogHelper
import android.content.Intent
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import androidx.core.net.toUri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialer.model.Contact
import app.dialer.model.PhoneNumber
import app.dialer.res.StringIds
import com.MiviLix.activity.CreateEditContactActivity
import com.MiviLix.extensions.getLastNineDigits
import com.MiviLix.helper.ContactHelper
import com.MiviLix.utility.BlockedNumbersLoader
import com.MiviLix.utility.blockNumbers
import com.MiviLix.utility.hasAllDialerRequirements
import com.MiviLix.utility.loadContactMap
import com.MiviLix.utility.openWhatsAppChat
import com.MiviLix.utility.sendSms
import com.MiviLix.utility.startActivitySafely
import com.MiviLix.utility.unblockNumbers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhoneContactViewModel(private val myApplication: Application) : AndroidViewModel(myApplication) {

    /**
     * Holds the running contact load so that the next loadContact can cancel it.
     */
    private var fetchContactJob: Job? = null
    private var blockStatusJob: Job? = null

    val contacts = MutableLiveData<Contact?>()
    val contactLiveData: LiveData<Contact?> get() = contacts

    val contactsHelper = ContactHelper(myApplication)

    val ringtoneName = MutableLiveData<String?>()
    val contactDisplayName = MutableLiveData<String?>()
    val companyName = MutableLiveData<String?>()
    val contactPhoneNumbers = MutableLiveData<LinkedHashSet<PhoneNumber>?>()

    /**
     * The check runs on the value that getLastNineDigits returns, so the map keys must be stored
     * in that same form for a match.
     */
    fun isNumberBlocked(number: String): Boolean {
        val blockNumbers = myApplication.loadContactMap().keys
        val phoneNumberToCompare = getLastNineDigits(number)
        return blockNumbers.contains(phoneNumberToCompare)
    }

    /**
     * When the dialer requirements are missing, the map stays empty and every number is marked not
     * blocked. The load runs before the null check, so a null contact still pays for it.
     */
    suspend fun markBlockedNumbers(contact: Contact?) {
        var blockedHashmap = HashMap<String, String>()
        if (myApplication.hasAllDialerRequirements()) {
            blockedHashmap = withContext(Dispatchers.IO) {
                BlockedNumbersLoader(myApplication, blockedHashmap)
            }
        }
        if (contact == null) return
        contact.phoneNumbers?.forEach {
            // Separators are stripped before the nine-digit reduction, so a formatted number and a
            // plain one compare the same.
            val strippedNumber = PhoneNumberUtils.stripSeparators(it.value)
            it.isBlocked = blockedHashmap.keys.contains(getLastNineDigits(strippedNumber))
        }
    }

    fun shareContact(contact: Contact?) {
        var name = ""
        var phone = ""

        if (contact != null) {
            // The name is left out when it is only the first number, which is how a contact
            // without a real name appears.
            if (contact.displayName != contact.phoneNumbers.firstOrNull()?.normalizedNumber) {
                name = contact.displayName
            }

            val phoneValues = contact.phoneNumbers.map { it.normalizedNumber }
            phone = TextUtils.join(", ", phoneValues)
        }

        // When both parts are empty (a null contact), the first branch applies and the text is the
        // phone label with nothing after it.
        val text = when {
            name.isEmpty() -> "${myApplication.getString(StringIds.phone_number)} $phone"
            phone.isEmpty() -> "${myApplication.getString(StringIds.name)} $name"
            else -> "${myApplication.getString(StringIds.name)} $name\n${myApplication.getString(StringIds.phone_number)} $phone"
        }

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // The chooser lets the user pick the target app, and startActivitySafely launches it.
        myApplication.startActivitySafely(Intent.createChooser(intent, "Share Contact"))
    }

    fun unblockNumbers(numbers: LinkedHashSet<PhoneNumber>): Boolean {
        return myApplication.unblockNumbers(numbers.mapTo(LinkedHashSet()) { it.value })
    }

    fun updateFilteredContacts(list: ArrayList<Contact>) {
        contactsHelper.launchListTaskSecond(list) { }
    }


    fun editContact(id: Int) {
        Intent(myApplication, CreateEditContactActivity::class.java).apply {
            action = "edit_contact"
            putExtra("contact_id_value", id)
            myApplication.startActivitySafely(this)
        }
    }

    /**
     * Cancelling first means only the newest id's load can finish.
     */
    fun loadContact(id: Int) {
        fetchContactJob?.cancel()
        fetchContactJob = viewModelScope.launch(Dispatchers.IO) {
            ContactLoadCoroutine2(this@PhoneContactViewModel, id)
        }
    }

    fun updateContactDetails(contact: Contact?) {
        contactDisplayName.value = contact?.displayName

        // Example: job title "Manager" with company "Acme" gives "Manager, Acme". A company equal
        // to the display name with no title gives null, so the name is not shown twice.
        companyName.value = when {
            contact == null -> null
            contact.company.isNullOrEmpty() && contact.jobTitle.isNullOrEmpty() -> null
            contact.displayName == contact.company && contact.jobTitle.isNullOrEmpty() -> null
            !contact.jobTitle.isNullOrEmpty() -> if (!contact.company.isNullOrEmpty()) "${contact.jobTitle}, ${contact.company}" else contact.jobTitle
            else -> contact.company
        }

        // The uri is null when the contact or its ringtone is null, and then the system default
        // label is shown. A blank uri string also falls back to that label. Any other uri has its
        // title resolved in a coroutine on the main thread.
        contact?.ringtone?.toUri().let { uri ->
            if (uri == null) {
                ringtoneName.value = myApplication.getString(StringIds.system_default)
            } else {
                if (uri.toString().trim().isNotEmpty()) {
                    viewModelScope.launch(Dispatchers.Main) {
                        ringtoneTitleSuspend(this@PhoneContactViewModel, uri)
                    }
                } else {
                    ringtoneName.value = myApplication.getString(StringIds.system_default)
                }
            }
        }

        // toMutableSet keeps the sorted order, because it returns an insertion-ordered set, and
        // drops numbers that are equal.
        contactPhoneNumbers.value =
            contact?.phoneNumbers
                ?.sortedBy { it.normalizedNumber }
                ?.toMutableSet() as LinkedHashSet<PhoneNumber>
    }


    fun openWhatsApp(number: String) {
        myApplication.openWhatsAppChat(number)
    }

    /**
     * Cancels the previous block-status pass so that two runs never update the same contact at
     * once.
     */
    fun updateBlockStatus(contact: Contact?) {
        blockStatusJob?.cancel()
        blockStatusJob = viewModelScope.launch(Dispatchers.IO) {
            normalizeContactNumbersSuspend(contact, this@PhoneContactViewModel)
        }
    }


    fun sendMessage(number: String) {
        myApplication.sendSms(number)
    }

    fun blockNumbers(numbers: LinkedHashSet<PhoneNumber>): Boolean {
        return myApplication.blockNumbers(numbers.mapTo(LinkedHashSet()) { it.value })
    }
    /**
     * An id of 1 routes to launchListTask, and any other id routes to launchUpdate. Both pass an
     * empty completion callback.
     */
    fun deleteContacts(id:Int, contactsToDelete: ArrayList<Contact>) {
        if (id ==1){
            contactsHelper.launchListTask(contactsToDelete) { }
        }
        else{

            contactsHelper.launchUpdate(contactsToDelete) { }
        }

    }


    /* Members the detail screen calls beside the ones above. */

    /** 1 once the contact was starred, 0 once it was unstarred. */
    val favoriteLiveData = MutableLiveData<Int?>()

    /** 1 when a picked ringtone was stored on the contact, 0 when the write failed. */
    val ringtoneUpdated = MutableLiveData<Int>()

    /**
     * The favorite value is posted only from the helper's completion callback. postValue allows
     * that callback to run on any thread. A value of 1 uses launchListTask, and anything else uses
     * launchListTaskSecond.
     */
    fun setFavorite(favorite: Int, contacts: ArrayList<Contact>) {
        val done = { favoriteLiveData.postValue(favorite) }
        if (favorite == 1) contactsHelper.launchListTask(contacts, done) else contactsHelper.launchListTaskSecond(contacts, done)
    }

    /** Deletes the contacts; the detail screen closes on the event posted afterwards. */
    fun deleteContacts(contacts: ArrayList<Contact>) {
        // The finish event is posted only after launchUpdate calls back, so the screen closes once
        // the update is done.
        contactsHelper.launchUpdate(contacts) { CallLogHelper.postEvent(CallLogHelper.EVENT_CONTACT_DETAILS_FINISH) }
    }

    fun refreshContact(contact: Contact) {
        loadContact(contact.contactId)
    }

    /** Stores which number is the default (primary) one, then reloads the contact. */
    fun updateDefaultNumbers(numbers: LinkedHashSet<PhoneNumber>) {
        // The contact id is taken from the first number, so an empty set returns without writing
        // anything.
        val contactId = numbers.firstOrNull()?.contact_id ?: return
        viewModelScope.launch(Dispatchers.IO) {
            deleteNumbersSuspend(this@PhoneContactViewModel, numbers)
            // Switching back to Main keeps access to fetchContactJob on the same thread as the
            // other callers of loadContact.
            withContext(Dispatchers.Main) { loadContact(contactId) }
        }
    }

    /** Saves the picked ringtone as the contact's custom ringtone; a cancelled pick (null) changes nothing. */
    fun updateRingtoneUri(contact: Contact?, uri: String?) {
        if (contact == null || uri == null) return
        viewModelScope.launch(Dispatchers.IO) {
            val values = ContentValues().apply { put(ContactsContract.Contacts.CUSTOM_RINGTONE, uri) }
            // Any exception counts as zero rows updated, so a failed write posts 0.
            val updated = try {
                myApplication.contentResolver.update(
                    Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contact.contactId.toString()), values, null, null
                )
            } catch (e: Exception) {
                0
            }
            ringtoneUpdated.postValue(if (updated > 0) 1 else 0)
        }
    }

}
