/*
 * Routes a click to LabelInputDialog: action 0 dismisses it, any other value calls onConfirm.
 */
package dialogs

import android.view.View

class ButtonClickListener(
    val owner: LabelInputDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> owner.dismiss()
            else -> owner.onConfirm()
        }
    }
}
