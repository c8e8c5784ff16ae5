/*
 * Watches the contacts provider URI, including descendant URIs, and runs the supplied callback on
 * the main thread whenever it changes. registerObserver must be called before any change is
 * delivered, and unregisterObserver ends delivery. Each change cancels the previous coroutine
 * before launching a new one, so a quick burst of notifications may produce fewer callback runs.
 */
package com.MiviLix.observer

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.ContactsContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ContactObserver(
    private val contentResolver: ContentResolver,
    handler: Handler,
    private val onCallLogChanged: () -> Unit
) : ContentObserver(handler) {

    private val contactUri: Uri = ContactsContract.Contacts.CONTENT_URI
    private var job: Job? = null

    fun registerObserver() {
        contentResolver.registerContentObserver(contactUri, true, this)
    }

    fun unregisterObserver() {
        // Cancel first so a callback that is queued but not yet run cannot fire after
        // unregistering.
        job?.cancel()
        contentResolver.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            onCallLogChanged.invoke()
        }
    }

}
