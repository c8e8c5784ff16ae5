/*
 * Bundles main-screen actions as one no-argument function object chosen by index: 0 requests
 * update info, 1 finishes every activity in the task, 2 refreshes the recent fragment and 3
 * completes an app update.
 */
package com.MiviLix.activity

import com.google.android.play.core.install.model.AppUpdateType

/** Action run for the main screen, selected by [index]. */
class MainActionCallback(
    val activity: MainActivity,
    val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                activity.requestAppUpdateInfo()
                Unit
            }

            1 -> {
                activity.finishAffinity()
                Unit
            }

            2 -> {
                activity.refreshRecentFragment(activity)
            }

            3 -> {
                activity.completeAppUpdate()
            }

            else -> {
                // Any other index closes the app only for an IMMEDIATE update; for example a
                // FLEXIBLE update leaves the activity open.
                val isImmediateUpdate = activity.getUpdateType() == AppUpdateType.IMMEDIATE
                if (isImmediateUpdate) {
                    activity.finishAffinity()
                }
                Unit
            }
        }
    }
}
