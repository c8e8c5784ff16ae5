package dialogs

import android.view.View
import app.dialer.model.PhoneNumber

/** The two buttons of [CallChoiceDialog]: 0 "just once", 1 "always", with the numbers as marked. */
class DismissListener(
    private val numbers: LinkedHashSet<PhoneNumber>,
    private val dialog: CallChoiceDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 is "always"; the same numbers set goes to either choice.
        if (kind == 0) dialog.onOnceClick(numbers) else dialog.onAlwaysClick(numbers)
    }
}
