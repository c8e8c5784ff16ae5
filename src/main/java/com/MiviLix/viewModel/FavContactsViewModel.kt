/*
 * Keeps the favourite contacts for observers. updateFavContacts launches updateFavContactsSuspend
 * on the default dispatcher with the given list, and readers watch the read-only LiveData from
 * getFavContactData, which wraps favContacts.
 */
package com.MiviLix.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.dialer.model.Contact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FavContactsViewModel(myApplication: Application) : AndroidViewModel(myApplication) {
    private var currentJob: Job? = null
    internal val favContacts = MutableLiveData<ArrayList<Contact>>()
    private val favContactData: LiveData<ArrayList<Contact>> = favContacts
    fun updateFavContacts(contactList: ArrayList<Contact>) {
        // Each call cancels the previous update, so only the newest one stays in currentJob.
        currentJob?.cancel()

        currentJob = viewModelScope.launch(Dispatchers.Default) {

            updateFavContactsSuspend(this@FavContactsViewModel,contactList)
        }
    }

    fun getFavContactData(): LiveData<ArrayList<Contact>> = favContactData


}
