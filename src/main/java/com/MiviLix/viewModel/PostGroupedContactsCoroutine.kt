/*
 * Posts the grouped contact list to the view model's filterContacts LiveData.
 */
package com.MiviLix.viewModel

import app.dialer.model.Contact

suspend fun runPostGroupedContacts(
    viewModel: ContactsViewModel2,
    groupedContacts: ArrayList<Contact>
) {
    viewModel.filterContacts.postValue(groupedContacts)
}
