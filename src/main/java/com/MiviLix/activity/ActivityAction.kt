package com.MiviLix.activity

import android.Manifest

/**
 * Dialog actions for BaseActivity, selected by [kind].
 */
class ActivityAction(
    private val owner: BaseActivity,
    private val kind: Int
) : () -> Unit {

    /**
     * Kinds 0 and 1 serve the permission dialog, while 2 and any other value serve the default
     * dialer dialog. Both cancel paths end in onPermissionDenied.
     */
    override fun invoke() {
        when (kind) {
            // Request code 102 routes the result to the branch of onRequestPermissionsResult that
            // calls onPermissionGranted or onPermissionDenied.
            0 -> {
                // Grant action of the permission dialog: request contacts and call log access
                owner.requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.WRITE_CALL_LOG
                    ),
                    102
                )
            }
            1 -> {
                // Cancel action of the permission dialog
                owner.onPermissionDenied()
            }
            2 -> {
                // Grant action of the default dialer dialog
                BaseActivity.requestDefaultDialer(owner)
            }
            else -> {
                // Cancel action of the default dialer dialog
                owner.onPermissionDenied()
            }
        }
    }
}
