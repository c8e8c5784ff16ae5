/*
 * Resolves a contact lookup URI to its numeric contact id and posts the id to contactIdData. It
 * posts null when the query returns no cursor, returns no rows or throws. Any cursor it opens is
 * closed in every case.
 */
package com.MiviLix.viewModel

import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract

suspend fun lookupContactIdCoroutine(
    viewModel: ContactViewModel2,
    lookupUri:Uri
) {

    val resolver = viewModel.myApplication.contentResolver
    var cursor: Cursor? = null
    try {
        cursor = resolver.query(lookupUri, null, null, null, null)
        if (cursor != null && cursor.count != 0) {
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID)
            val id = cursor.getInt(columnIndex)
            viewModel.contactIdData.postValue(id)
        } else {
            viewModel.contactIdData.postValue(null)
        }
    } catch (e: Exception) {
        viewModel.contactIdData.postValue(null)
    } finally {
        cursor?.close()
    }
}
