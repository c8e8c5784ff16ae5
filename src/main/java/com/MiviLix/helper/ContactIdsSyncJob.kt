/*
 * Collects the ids of the given contacts and starts two lookups by those ids in the supplied
 * scope. It waits for both lookups, then calls notifyContactsLoaded with the callback on the main
 * dispatcher.
 */
package com.MiviLix.helper

import app.dialer.model.Contact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ContactIdsSyncJob(
    private val helper: ContactHelper,
    private val contacts: ArrayList<Contact>,
    private val callback: () -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        val ids = ArrayList(contacts.map { it.id })
        // Both lookups run in parallel; the callback fires on the main thread once both are done
        val fetchContacts = scope.async {
            helper.fetchContactsById(ids)
        }
        val fetchCalls = scope.async {
            helper.fetchCallsById(ids)
        }
        // Neither lookup's return value is read here; only their completion matters before
        // notifying.
        fetchContacts.join()
        fetchCalls.await()
        withContext(Dispatchers.Main) {
            notifyContactsLoaded(callback)
        }
    }
}
