package com.MiviLix.activity

import com.MiviLix.helper.CallLogHelper
import app.dialer.res.StringIds

fun RingtoneUpdateToastCoroutine(isUpdated: Int, activity: ContactDetailActivity) {
    // Only 1 counts as success and posts event 1; any other value shows the error message.
    if (isUpdated == 1) {
        CallLogHelper.postEvent(1)
        val string = activity.getString(StringIds.update_ringtone_successfully)
        androidx.datastore.preferences.a_2.w(activity, 0, string)
    } else {
        val string = activity.getString(StringIds.error_ringtone_updating)
        androidx.datastore.preferences.a_2.w(activity, 0, string)
    }
}
