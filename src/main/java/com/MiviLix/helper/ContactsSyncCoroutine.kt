/*
 * Runs the starred update and the DAO reset in two child coroutines, waits for both, then calls
 * the callback on the main dispatcher.
 */
package com.MiviLix.helper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialer.model.Contact

suspend fun ContactHelper.contactsSyncCoroutine(contacts: ArrayList<Contact>, callback: () -> Unit) {
    coroutineScope {
        val updateContact = launch { contactsUpdateCoroutine(contacts) }
        val updateIds = async { contactIdsCoroutine(contacts) }
        // If either child throws, the scope cancels and the callback is skipped.
        updateContact.join()
        updateIds.await()
        withContext(Dispatchers.Main) {
            callback.invokeCallbackCoroutine()
        }
    }
}
