package com.MiviLix.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialer.model.Contact
import app.dialer.model.DialPadItem

/**
 * This class retrieves contact information asynchronously and posts it back to the ViewModel.
 * It is designed to be used in conjunction with a Coroutine.
 */
class ContactLoadCoroutine(private val viewModel: DialPadViewModel) {


    suspend operator fun invoke() {

        // The filtering runs on the caller's dispatcher. Only the state updates below switch to
        // the main thread.
        val rawContacts: List<DialPadItem> = viewModel.filterDialPadList(viewModel.readFilterText())
        withContext(Dispatchers.Main) {
            // The flag is set before posting, so observers of the posted list already see it as
            // true.
            viewModel.isContactLoaded = true
            viewModel.getFilterContacts().postValue(rawContacts)
        }
    }


}
