/*
 * Ends contact creation: on success it shows a toast, returns RESULT_OK and closes the screen; on
 * failure it shows only an error toast and the activity stays open.
 */
package com.MiviLix.activity

import android.widget.Toast
import app.dialer.res.StringIds
import com.MiviLix.utility.UiHelpers

    internal suspend fun CreateEditContactActivity.createContactResult(isAddedNew: Boolean) {
        if (isAddedNew) {
            UiHelpers.showToastText(this, Toast.LENGTH_SHORT, getString(StringIds.contact_created_successfully))
            setResult(android.app.Activity.RESULT_OK)
            finish()
            this.javaClass
        } else {
            UiHelpers.showToastText(this, Toast.LENGTH_SHORT, getString(StringIds.error_creating_contact))
        }
    }
