/*
 * Asks the detail screen's view model, if there is one, to edit the contact by its id.
 */
package com.MiviLix.activity

import app.dialer.model.Contact

fun ContactDetailSaveCoroutine(activity: ContactDetailActivity, contact: Contact) {
    ContactDetailActivity.getViewModel(activity)?.editContact(contact.contactId)
}
