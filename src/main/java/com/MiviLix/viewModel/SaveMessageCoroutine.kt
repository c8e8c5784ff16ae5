package com.MiviLix.viewModel

import com.MiviLix.utility.createHelper
import com.MiviLix.utility.getPhoneDao
import app.dialer.model.QuickMessage

suspend fun saveMessageCoroutine(
    viewModel: QuickMsgViewModel,
    message: QuickMessage
) {
    val ctx = viewModel.myApplication

    getPhoneDao(ctx).insertQuickMessage(message)

    // Only a message flagged default replaces the stored default id; other messages leave it as it
    // is.
    if (message.isDefault) {
        createHelper(ctx).defaultQuickMessageId = message.id
    }
    viewModel.refreshQuickMsg()
}
