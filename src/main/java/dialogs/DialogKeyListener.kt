package dialogs

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * One listener for several dialogs. kind picks the cast of owner: 0 ExitConfirmDialog, 1
 * SimSelectDialog, 2 ConfirmDeleteDialog, 3 LabelInputDialog, 4 BlockNumberDialog, any other value
 * ContactRepository.
 */
class DialogKeyListener(val kind: Int,
    val owner: Any
    ) : DialogInterface.OnKeyListener {
    override fun onKey(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Every branch consumes only a back-key release. Other keys return false and get the
        // dialog's default handling.
        return when (kind) {
            0 -> {
                // A kind that doesn't match owner's real type throws ClassCastException on the
                // first key event.
                val exitConfirmDialog = owner as ExitConfirmDialog
                // ACTION_DOWN returns false here, so each back press dismisses exactly once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    exitConfirmDialog.dismiss()
                    true // Consume event only if our logic handled it
                } else {
                    false // Allow back button to do its default job
                }
            }

            1 -> {
                val simSelectDialog = owner as SimSelectDialog
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    simSelectDialog.dismiss()
                    true // Consume event only if our logic handled it
                } else {
                    false // Allow back button to do its default job
                }
            }

            2 -> {
                val confirmDelteDialog = owner as ConfirmDeleteDialog
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    confirmDelteDialog.dismiss()
                    true // Consume event only if our logic handled it
                } else {
                    false // Allow back button to do its default job
                }
            }

            3 -> {
                val labelInputDialog = owner as LabelInputDialog
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    labelInputDialog.dismiss()
                    true // Consume event only if our logic handled it
                } else {
                    false // Allow back button to do its default job
                }
            }

            4 -> {
                val blockNumberDialog = owner as BlockNumberDialog
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    blockNumberDialog.dismiss()
                    true // Consume event only if our logic handled it
                } else {
                    false // Allow back button to do its default job
                }
            }

            else -> (owner as ContactRepository).handleKey(keyCode, event)
        }
    }
}
