/*
 * Holds the contact list for observers, who read it through contactsData. loadContacts runs
 * refreshContactsSuspend on the default dispatcher, which posts into contacts and stores changed
 * device contacts through contactDao.
 */
package com.MiviLix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialer.model.Contact
import com.MiviLix.helper.ContactHelper
import com.MiviLix.utility.contactDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContactsViewModel(private val myApplication: Application) : AndroidViewModel(myApplication) {
    private var currentJob: Job? = null
    internal val contacts = MutableLiveData<ArrayList<Contact>>()
    fun contactsData(): LiveData<ArrayList<Contact>> = contacts
    internal val contactsHelper = ContactHelper(myApplication)
    internal val contactDao = myApplication.contactDao
    fun loadContacts() {
        // Each call cancels the refresh from the previous call, so currentJob only tracks the
        // newest one.
        currentJob?.cancel()

        currentJob = viewModelScope.launch(Dispatchers.Default) {
            refreshContactsSuspend(this@ContactsViewModel)
        }
    }

}
