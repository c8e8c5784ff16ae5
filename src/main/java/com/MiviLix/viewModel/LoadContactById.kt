/*
 * Fetches a contact by id through ContactHelper on the calling dispatcher, then sets it on the
 * LiveData from the main thread, where setValue must run.
 */
package com.MiviLix.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dialer.model.Contact
import com.MiviLix.helper.ContactHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Application.LoadContactById(application: Application, contactId: Int, contactsData: MutableLiveData<Contact>) {
    val contact = ContactHelper(application).getContactById(contactId)
    withContext(Dispatchers.Main) {

            contactsData.value = contact

    }
}
