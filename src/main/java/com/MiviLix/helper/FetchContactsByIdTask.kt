package com.MiviLix.helper

import android.provider.ContactsContract

/**
 * Deletes raw contact rows by _id, one delete call per batch.
 */
suspend fun ContactHelper.fetchContactsById(
    rawIdsToRemove: List<Int>,
) {
    val cr = context.contentResolver
    val uri = ContactsContract.RawContacts.CONTENT_URI

    // Build one DELETE per batch
    for (batch in rawIdsToRemove.chunked(50)) {
        // One placeholder per id; a batch of 3 gives "_id IN (?,?,?)" with the ids passed as
        // string args.
        val placeholders = buildString {
            append("_id IN (")
            repeat(batch.size) { append("?,") }
        }.removeSuffix(",") + ")"

        val args = batch.map(Int::toString).toTypedArray()

        // one-shot delete of all rows in this chunk
        cr.delete(uri, placeholders, args)
    }
}
