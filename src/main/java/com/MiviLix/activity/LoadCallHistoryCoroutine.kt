/*
 * Loads the saved quick messages from the phone DAO and opens a QuickMessageDialog with them,
 * wiring SMS and post-dial callbacks back to this CallActivity.
 */
package com.MiviLix.activity

import com.MiviLix.utility.phoneDao
import dialogs.QuickMessageDialog

suspend fun CallActivity.loadCallHistory() {
    val db = phoneDao
    val history = db.loadAllQuickMessages()
    val smsCallback = CallActivityCallback(this, 7)
    val postDialCallback = CallActivityAction(this, 2)
    QuickMessageDialog(
        activity = this,
        messages = history,
        smsCallback = smsCallback,
        postDialCallback = postDialCallback
    )
}
