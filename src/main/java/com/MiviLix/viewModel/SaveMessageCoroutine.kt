/*
 * Writes the message through phoneDao, passes a default message's id to addDeletedMessageId, and
 * then calls refreshQuickMsg so observers get the new list.
 */
package com.MiviLix.viewModel

import com.MiviLix.utility.getPreferences
import com.MiviLix.utility.phoneDao
import app.dialer.model.QuickMessage

suspend fun saveMessageCoroutine(
    viewModel: QuickMsgViewModel,
    message: QuickMessage
) {
    val ctx = viewModel.myApplication

    ctx.phoneDao.insertQuickMessage(message)

    if (message.isDefault) {
        ctx.getPreferences().addDeletedMessageId(message.id)
    }
    viewModel.refreshQuickMsg()
}
