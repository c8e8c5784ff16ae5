/*
 * Loads one contact by id on the caller's thread, marks its blocked numbers, then runs the
 * contact-selection step on the main thread.
 */
package com.MiviLix.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContactLoadCoroutine2(viewModel: PhoneContactViewModel, contactId: Int) {
    val contact = viewModel.contactsHelper.getContactById(contactId)
    viewModel.markBlockedNumbers(contact)

    withContext(Dispatchers.Main) {
        ContactSelectCoroutine(contact, viewModel)()
    }
}
