/*
 * Handles activity results for the main screen, chosen by action code. Code 0 follows the
 * call-screening role request, and every other code follows the in-app update flow.
 */
package com.MiviLix.activity

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.MiviLix.utility.getPreferences
import com.MiviLix.utility.hasCallScreeningRole
import com.google.android.play.core.install.model.AppUpdateType
import app.dialer.res.StringIds

class MainActivityCallbacks(
    val activity: MainActivity,
    val action: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (action) {
            0 -> {
                val hasScreeningRole = activity.hasCallScreeningRole()
                // Without the role, caller ID is switched off in preferences and a long toast says
                // the app must be the default caller ID app.
                if (!hasScreeningRole) {
                    activity.getPreferences().setCallerIdEnabled(false)
                    com.MiviLix.utility.UiHelpers.showToast(activity, StringIds.must_make_default_caller_id_app, Toast.LENGTH_LONG)
                }
            }

            else -> {
                // Only a result other than RESULT_OK is acted on; for an IMMEDIATE update that was
                // cancelled or failed, PostedAction 6 is posted to the UI thread, while other
                // update types are left alone.
                val isAppUpdateSuccess = result.resultCode == Activity.RESULT_OK
                if (!isAppUpdateSuccess) {
                    val isImmediateUpdate = activity.getUpdateType() == AppUpdateType.IMMEDIATE
                    if (isImmediateUpdate) {
                        activity.runOnUiThread(
                            com.MiviLix.utility.PostedAction(6, activity)
                        )
                    }
                }
            }
        }
    }
}
