package com.applovin.impl

import app.dialer.model.Contact
import dialogs.SimSelectDialog

/**
 * The app's own merged runnable under this name (no AppLovin code): kind 6 shows a
 * [SimSelectDialog] for the contact's numbers once on the UI thread.
 */
class k8(
    private val shouldBlock: Boolean,
    private val dialog: SimSelectDialog,
    private val contact: Contact?,
    private val kind: Int
) : Runnable {
    override fun run() {
        SimSelectDialog.showDialog(shouldBlock, dialog, contact)
    }
}
