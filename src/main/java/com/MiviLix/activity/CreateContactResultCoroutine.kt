package com.MiviLix.activity

import app.dialer.res.StringIds
import androidx.datastore.preferences.a_2

    internal suspend fun CreateEditContactActivity.createContactResult(isAddedNew: Boolean) {
        if (isAddedNew) {
            a_2.w(this, 0, getString(StringIds.contact_created_successfully))
            // Sets RESULT_OK before finishing so the caller receives it.
            setResult(android.app.Activity.RESULT_OK)
            finish()
            this.javaClass
        } else {
            // On failure the screen stays open and no result is set.
            a_2.w(this, 0, getString(StringIds.error_creating_contact))
        }
    }
