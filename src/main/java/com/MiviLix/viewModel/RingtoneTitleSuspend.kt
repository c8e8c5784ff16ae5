/*
 * Sets ringtoneName to the title of the ringtone at uri, or to the system-default string when the
 * lookup returns null or throws.
 */
package com.MiviLix.viewModel

import android.app.Application
import android.media.RingtoneManager
import android.net.Uri
import app.dialer.res.StringIds

suspend fun ringtoneTitleSuspend(viewModel: PhoneContactViewModel, uri: Uri) {

    val app = viewModel.getApplication<Application>()

    val title = try {
        RingtoneManager.getRingtone(app, uri)?.getTitle(app)
            ?: app.getString(StringIds.system_default)
    } catch (e: Exception) {
        app.getString(StringIds.system_default)
    }

    viewModel.ringtoneName.value = title

}
