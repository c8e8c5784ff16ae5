package app.callbacks

import dialogs.ConfirmDeleteDialog

/** Shows a [ConfirmDeleteDialog] with its icon and texts once on the UI thread (kind 1). */
class DeferredCallbackA(
    private val dialog: ConfirmDeleteDialog,
    private val icon: Int,
    private val title: String,
    private val message: String,
    private val positive: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Every run shows the dialog with the icon and texts captured at construction.
        dialog.showDialog(icon, title, message, positive)
    }
}
