/*
 * Saves the contact held by the create/edit activity, inserting it when its id is 0 and updating
 * it otherwise, then hands the view model's result back to the activity on the main thread.
 */
package com.MiviLix.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveContactLambda(private val activity: CreateEditContactActivity) {
    suspend operator fun invoke() {
        val contact = activity.contact!!

        if (contact.id == 0) {
            val isNew = activity.viewModel!!.insertContact(activity.contact!!)

            withContext(Dispatchers.Main) {
                activity.createContactResult(isNew)
            }

        } else {
            val oldUri = activity.oldUri
            val newUri = activity.contact!!.photoUri
            // 1: uri added, 2: uri removed, 3: uri changed, 4: unchanged
            val uriType = when {
                oldUri.isEmpty() && newUri.isNotEmpty() -> 1
                oldUri.isNotEmpty() && newUri.isEmpty() -> 2
                oldUri != newUri -> 3
                else -> 4
            }


            val isChanged = activity.viewModel!!.updateContact(
                activity.contact!!,
                uriType
            )

            withContext(Dispatchers.Main) {
                activity.updateContactResult(isChanged)
            }
        }

    }
}
