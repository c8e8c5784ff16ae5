/*
 * Routes clicks to a ConfirmDeleteDialog: action 0 dismisses it, and any other value calls
 * onPositiveClick.
 */
package dialogs

import android.view.View

class DialogClickListener(@JvmField val target: ConfirmDeleteDialog, @JvmField val action: Int) : View.OnClickListener {
   override fun onClick(view: View?) {
      when (action) {
         0 -> target.dismiss()
         else -> target.onPositiveClick()
      }
   }
}
