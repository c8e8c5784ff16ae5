package dialogs

import android.view.View

/**
 * Row click of a NumberChooserDialog2: hands row [index] to the dialog. Kind 4 is the only kind
 * its caller uses.
 */
class NumberItemClickListener(private val dialog: NumberChooserDialog2, private val index: Int, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // kind is never read; index is the row position bound to this listener.
        dialog.onItemClicked(index)
    }
}
