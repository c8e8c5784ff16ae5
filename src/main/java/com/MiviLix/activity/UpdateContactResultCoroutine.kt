package com.MiviLix.activity

import app.dialer.res.StringIds

    private suspend fun CreateEditContactActivity.updateContactResult(isUpdated: Boolean) {
        if (isUpdated) {
            toast(0, getString(StringIds.contact_updated_successfully))
            // Only the add_to_a_contact flow returns RESULT_OK; other edits just close.
            if (intent.action == "add_to_a_contact") setResult(RESULT_OK)
            finish()
            this.javaClass
        } else {
            toast(0, getString(StringIds.error_updating_contact))
        }
    }
