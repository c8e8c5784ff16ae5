package com.MiviLix.viewModel

import app.dialer.model.Contact

/**
 * Sets the contact information in the host `PhoneContactViewModel`.
 * It should be called from within a coroutine.
 */
class ContactSelectCoroutine(private val contact: Contact?, private val viewModel: PhoneContactViewModel) {


    /**
     * This does not suspend. It saves on whatever thread calls it.
     */
    operator fun invoke() {
        viewModel.contacts.value = contact
    }


}
