package com.MiviLix.activity

import dialogs.ContactRepository

/** Shows the in-app update dialog ([ContactRepository]) with its texts, on the UI thread. */
class ActionRunnable(
    private val dialog: ContactRepository,
    private val title: String?,
    private val message: String,
    private val positiveText: String?,
    private val negativeText: String
) : Runnable {
    /**
     * Only forwards the four texts, fixed when the runnable was built, to the dialog.
     */
    override fun run() {
        dialog.show(title, message, positiveText, negativeText)
    }
}
