package com.MiviLix.viewModel

import kotlinx.coroutines.runBlocking

suspend fun refreshContactsSuspend(viewModel: ContactsViewModel) {
    val contacts = viewModel.contactsHelper.loadContacts()

    // An empty load is not published, so observers keep their last list instead of briefly seeing
    // nothing.
    if (contacts.isNotEmpty()) {

        viewModel.contacts.postValue(contacts)
    }

    val devicesContacts = viewModel.contactsHelper.loadAllContacts()

    // Publish and store the device contacts only when they differ from the loaded ones
    if (contacts.hashCode() != devicesContacts.hashCode()) viewModel.contacts.postValue(
        devicesContacts)

    // Hash codes stand in for equality; matching lists skip both the second post and the save.
    if (contacts.hashCode() != devicesContacts.hashCode()) {

        // runBlocking holds this coroutine until the save completes, even though it is already
        // inside a suspend function.
        runBlocking { saveContactsSuspend(viewModel, devicesContacts) }

    }


}
