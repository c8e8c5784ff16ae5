/*
 * Loads account sources through ContactHelper, keeps those matching any allowed keyword regardless
 * of case, and publishes the filtered list to the LiveData on the main thread.
 */
package com.MiviLix.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dialer.model.AccountInfo
import com.MiviLix.helper.ContactHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Application.FilterContacts(
    application: Application,
    allowedKeywords: List<String>,
    contactSourceData: MutableLiveData<List<AccountInfo>>
) {
    val filteredList = ContactHelper(application).getAccountSources()
        .let { accountList ->
            accountList.filter { account ->
                allowedKeywords.any { keyword ->
                    val value = account.name.ifEmpty { account.type }
                    value.equals(keyword, ignoreCase = true)
                }
            }.toList()
        }

    withContext(Dispatchers.Main) {
        contactSourceData.value = filteredList
    }
}
