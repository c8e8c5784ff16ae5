/*
 * Seeds five default quick messages, built from string resources, into the phone DAO. The caller
 * must be on a suitable thread, since the DAO is called directly. Only rows flagged isDefault are
 * compared, so a non-default row with the same id counts as absent and is replaced.
 */
package com.MiviLix.viewModel

import android.app.Application
import app.dialer.model.QuickMessage
import app.dialer.res.StringIds
import com.MiviLix.utility.getPreferences
import com.MiviLix.utility.phoneDao

/**
 * Ids already in seededIds are left alone. Any other id is stored (insert or replace) when no
 * default row has that id or its key differs.
 */
suspend fun SplashViewModel.quickMessageSeed() {
    val app = getApplication<Application>()
    val existingMessages = app.phoneDao.loadAllQuickMessages()
    val defaultMessages = existingMessages.filter { it.isDefault }
    val seededIds = app.getPreferences().getDeletedMessageIds()

    val quickMessages = arrayOf(
        QuickMessage(1, app.getString(StringIds.please_text_me), true),
        QuickMessage(2, app.getString(StringIds.can_you_call_later), true),
        QuickMessage(3, app.getString(StringIds.i_ll_call_you_back), true),
        QuickMessage(4, app.getString(StringIds.i_can_t_talk_right_now), true),
        QuickMessage(5, app.getString(StringIds.i_am_sorry_i_cant_answer_the_phone_right_now), true)
    )

    for (message in quickMessages) {
        if (!seededIds.contains(message.id)) {
            val existingMessage = defaultMessages.find { it.id == message.id }
            // With no existing row the comparison is against null, but the first condition below
            // already decides that case.
            val isKeyMatching = existingMessage?.key == message.key

            if (existingMessage == null || !isKeyMatching) {
                app.phoneDao.insertQuickMessage(message)
            }
        }
    }
}
