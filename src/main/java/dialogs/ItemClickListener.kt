package dialogs

import android.view.View

/**
 * Row click of the option dialogs, selected by [kind]: 2 picks option [index] of a
 * NumberPickerDialog, 3 picks number [index] of a NumberChooserDialog.
 */
class ItemClickListener(private val dialog: Any, private val index: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every kind other than 2 is taken as a NumberChooserDialog, so a wrong dialog type
        // throws.
        when (kind) {
            2 -> (dialog as NumberPickerDialog).onItemSelected(index)
            else -> (dialog as NumberChooserDialog).onItemClick(index)
        }
    }
}
