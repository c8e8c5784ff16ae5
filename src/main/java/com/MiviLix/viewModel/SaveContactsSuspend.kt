/*
 * Stores the device contacts by casting the view model's contactDao to ContactDaoImpl and calling
 * saveContacts.
 */
package com.MiviLix.viewModel

import app.dialer.model.Contact
import com.MiviLix.database.ContactDaoImpl

suspend fun saveContactsSuspend(viewModel: ContactsViewModel, devicesContacts: ArrayList<Contact>) {

    (viewModel.contactDao as ContactDaoImpl).saveContacts(devicesContacts)
}
