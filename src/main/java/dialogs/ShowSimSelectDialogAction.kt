package dialogs

import app.dialer.model.Contact

/**
 * Kind 6 shows a [SimSelectDialog] for the contact's numbers once on the UI thread.
 */
class ShowSimSelectDialogAction(
    private val shouldBlock: Boolean,
    private val dialog: SimSelectDialog,
    private val contact: Contact?,
    private val kind: Int
) : Runnable {
    override fun run() {
        // kind is never read; a null contact is passed through as is.
        SimSelectDialog.showDialog(shouldBlock, dialog, contact)
    }
}
