package app.callbacks

import app.dialer.model.Contact
import dialogs.CallChoiceDialog

/** Shows a [CallChoiceDialog] for the contact once on the UI thread (kind 27). */
class DeferredCallbackB(
    private val dialog: CallChoiceDialog,
    private val kind: Int,
    private val contact: Contact?
) : Runnable {
    override fun run() {
        // contact may be null and is passed on unchanged.
        dialog.showDialog(contact)
    }
}
