package com.MiviLix.viewModel

import androidx.lifecycle.MutableLiveData
import app.dialer.model.Contact
import com.MiviLix.helper.ContactHelper

// The names ContactByIdCoroutine and LoadInputTextTask use on DialPadViewModel and its parts.
fun DialPadViewModel.getContactsHelper(): ContactHelper = contactsHelper

/** The contact to call from the add-call dialpad; a null lookup is saved as is. */
fun MutableLiveData<Contact>.saveContact(contact: Contact?) {
    // Sets value directly, so it must be called on the main thread.
    value = contact
}

/** The number last called, as a list (empty when the call log has none). */
suspend fun LastCallNumberCoroutine.getLastCall(): List<String> = listOfNotNull(run()?.takeIf { it.isNotEmpty() })
