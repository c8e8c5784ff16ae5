/*
 * Returns the chosen contact's URI to the caller in an Intent that grants read permission, then
 * closes the picker; without a view model or a resolved URI, nothing is returned.
 */
package com.MiviLix.activity

import android.content.Intent
import android.net.Uri
import app.dialer.model.Contact

internal suspend fun SelectContactActivity.selectContactResult(contact: Contact) {
        val viewModel = SelectContactActivity.getSelectContactViewModel(this) ?: return

        val specialMime = SelectContactActivity.getSpecialMimeType(this)
        val contactUri: Uri? = viewModel.getContactUri(contact, specialMime)
        contactUri?.let { uri ->
            val result = Intent().apply {
                setData(uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // -1 is Activity.RESULT_OK.
            this.setResult(-1, result)
            finish()
        }
    }
