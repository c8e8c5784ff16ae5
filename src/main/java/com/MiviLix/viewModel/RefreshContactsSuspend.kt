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

    // Publish the device contacts when they differ from the loaded ones, or when nothing was
    // published yet (a phone with no contacts still gets its empty lists); store them when they differ.
    if (contacts.hashCode() != devicesContacts.hashCode() || viewModel.contacts.value == null) viewModel.contacts.postValue(
        devicesContacts)

    // Hash codes stand in for equality; matching lists skip both the second post and the save.
    if (contacts.hashCode() != devicesContacts.hashCode()) {

        // runBlocking holds this coroutine until the save completes, even though it is already
        // inside a suspend function.
        runBlocking { saveContactsSuspend(viewModel, devicesContacts) }

    }


}
