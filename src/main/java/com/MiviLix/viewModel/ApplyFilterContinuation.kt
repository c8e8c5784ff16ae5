/*
 * Replaces the contact view model's filtered list with the given list.
 */
package com.MiviLix.viewModel

import app.dialer.model.Contact

fun ContactViewModel.applyFilter(filterList: ArrayList<Contact>) {

        _filteredContacts.value = filterList
}
