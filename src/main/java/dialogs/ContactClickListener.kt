package dialogs

import android.view.View

/** The two buttons of [ContactRepository]'s dialog: 0 cancel, 1 the positive action. */
class ContactClickListener(private val dialog: ContactRepository, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 acts as the positive button.
        if (kind == 0) dialog.onCancel() else dialog.onAllow()
    }
}
