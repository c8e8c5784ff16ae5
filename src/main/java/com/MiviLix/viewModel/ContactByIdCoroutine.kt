package com.MiviLix.viewModel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialer.model.Contact

/**
 * This class retrieves contact information asynchronously based on the provided `viewModel` and `contactId`.
 * It is designed to be used in conjunction with a Coroutine.
 */
class ContactByIdCoroutine(val viewModel: DialPadViewModel, val contactId: Int) {


    suspend operator fun invoke() {
        // The lookup runs on the caller's dispatcher. A null result is saved unchanged.
        val contact: Contact? = viewModel.contactsHelper.getContactById(contactId)
        // Saving happens on the main thread.
        withContext(Dispatchers.Main) {
            (viewModel.dataContact as MutableLiveData<Contact?>).value = contact
        }

    }


}
