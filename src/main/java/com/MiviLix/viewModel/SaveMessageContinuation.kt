/*
 * Deletes the given quick message through the DAO, then refreshes the view model's list so it
 * matches the database.
 */
package com.MiviLix.viewModel

import android.app.Application
import app.dialer.model.QuickMessage
import com.MiviLix.utility.phoneDao

suspend fun QuickMsgViewModel.saveMessage(newMessage: QuickMessage) {
    val context = getApplication<Application>()
    context.phoneDao.deleteQuickMessage(newMessage)
    refreshQuickMsg()
}
