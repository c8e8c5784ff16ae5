package dialogs

import android.view.View

/** The two buttons of [PermissionDialog]: 0 cancel, 1 the positive action. */
class BlockResultCallback(private val dialog: PermissionDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 acts as the positive button.
        if (kind == 0) dialog.onNegativeClick() else dialog.onPositiveClick()
    }
}
