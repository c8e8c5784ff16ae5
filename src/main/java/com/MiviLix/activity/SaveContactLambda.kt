package com.MiviLix.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the save off the main thread, then switches to Dispatchers.Main only for the UI follow-up;
 * the caller must set contact and viewModel first or the !! calls throw.
 */
internal class SaveContactLambda(private val activity: CreateEditContactActivity) {
    suspend operator fun invoke() {
        val contact = activity.contact!!

        if (contact.type == 0) {
            val isNew = activity.viewModel!!.saveContact(activity.contact!!)

            withContext(Dispatchers.Main) {
                insertContact(isNew, activity)
            }

        } else {
            val oldUri = activity.oldUri
            val newUri = activity.contact!!.uri.toUriString()
            // 1: uri added, 2: uri removed, 3: uri changed, 4: unchanged
            val uriType = when {
                oldUri.isEmpty() && newUri.isNotEmpty() -> 1
                oldUri.isNotEmpty() && newUri.isEmpty() -> 2
                oldUri != newUri -> 3
                else -> 4
            }


            val isChanged = activity.viewModel!!.editContact(
                activity.contact!!,
                uriType
            )

            withContext(Dispatchers.Main) {
                updateContact(isChanged, activity)
            }
        }

    }
}
