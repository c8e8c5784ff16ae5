/*
 * Posts a copy of the list, nulls removed, to the LiveData from getFilterContacts.
 */
package com.MiviLix.viewModel

import kotlinx.coroutines.CoroutineScope
import app.dialer.model.DialPadItem

suspend fun CoroutineScope.runPostFilteredContacts(
    viewModel: DialPadViewModel,
    filterList: List<DialPadItem?>
) {
    viewModel.getFilterContacts().postValue(ArrayList(filterList.filterNotNull()))
}
