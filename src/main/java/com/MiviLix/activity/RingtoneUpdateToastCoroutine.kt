/*
 * Reports a ringtone update with a short toast. Only a status of exactly 1 counts as success and
 * also posts event 1 through CallLogHelper; any other value, such as 0 or -1, shows the error
 * message.
 */
package com.MiviLix.activity

import android.widget.Toast
import com.MiviLix.helper.CallLogHelper
import app.dialer.res.StringIds

fun RingtoneUpdateToastCoroutine(isUpdated: Int, activity: ContactDetailActivity) {
    if (isUpdated == 1) {
        CallLogHelper.postEvent(1)
        val string = activity.getString(StringIds.update_ringtone_successfully)
        com.MiviLix.utility.UiHelpers.showToastText(activity, Toast.LENGTH_SHORT, string)
    } else {
        val string = activity.getString(StringIds.error_ringtone_updating)
        com.MiviLix.utility.UiHelpers.showToastText(activity, Toast.LENGTH_SHORT, string)
    }
}
