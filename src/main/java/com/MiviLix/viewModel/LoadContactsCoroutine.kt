/*
 * Loads every contact through ContactHelper, stores them in the view model, then reapplies its
 * filter to the new list.
 */
package com.MiviLix.viewModel

import com.MiviLix.helper.ContactHelper

class LoadContactsCoroutine(
    private val viewModel: ContactsViewModel2
) {
    suspend fun run() {
        val contacts = ContactHelper(viewModel.myApplication).loadAllContacts()
        viewModel.setContacts(contacts)
        viewModel.applyFilter()
    }
}
