/*
 * Ends a contact update: on success it shows a toast and closes the screen, returning RESULT_OK
 * only when opened with the add_to_a_contact action; on failure it shows only an error toast.
 */
package com.MiviLix.activity

import android.widget.Toast
import app.dialer.res.StringIds
import com.MiviLix.utility.UiHelpers

    internal suspend fun CreateEditContactActivity.updateContactResult(isUpdated: Boolean) {
        if (isUpdated) {
            UiHelpers.showToastText(this, Toast.LENGTH_SHORT, getString(StringIds.contact_updated_successfully))
            if (intent.action == "add_to_a_contact") setResult(android.app.Activity.RESULT_OK)
            finish()
            this.javaClass
        } else {
            UiHelpers.showToastText(this, Toast.LENGTH_SHORT, getString(StringIds.error_updating_contact))
        }
    }
