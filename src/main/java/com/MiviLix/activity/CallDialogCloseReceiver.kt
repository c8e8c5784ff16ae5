/*
 * Closes the given CallDialogActivity when a broadcast with the ACTION_REMOVE_CALL_DIALOG action
 * arrives; any other action, or a null intent, is ignored.
 */
package com.MiviLix.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

    class CallDialogCloseReceiver(private val callDialogActivity: CallDialogActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {

        if (intent?.action == "com.MiviLix.ACTION_REMOVE_CALL_DIALOG") {
            callDialogActivity.finish()
        }
    }

}
