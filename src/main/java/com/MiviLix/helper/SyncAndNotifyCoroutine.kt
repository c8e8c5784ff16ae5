package com.MiviLix.helper

import com.MiviLix.utility.contactDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialer.model.Contact

suspend fun ContactHelper.syncAndNotifyCoroutine(
    contacts: ArrayList<Contact>,
    callback: () -> Unit
) {
    // coroutineScope returns only after both children finish. If either fails, the other is
    // cancelled and the error is rethrown, so the callback is skipped.
    coroutineScope {
        val syncJob = launch {
            setStarred(contacts, isStarred = true)
        }

        val deleteJob = async {
            val dao = context.contactDao

            // Collect the contact ids
            val ids = contacts.map { it.id }        // List<Int>
            dao.updateStarred(ids, 1)
        }
        syncJob.join() // Wait for sync to finish
        deleteJob.await() // Wait for the starred update to finish
    }

    // Notify the caller on the main thread
    withContext(Dispatchers.Main) {
        // Reached only after both the starring and the DAO update have completed, and runs on the
        // main thread.
        DelayedCallbackCoroutine(callback)
    }
}
