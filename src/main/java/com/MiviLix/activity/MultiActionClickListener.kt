/*
 * One listener class serves four click cases, each keyed by a type code and fed four untyped
 * values whose meaning depends on the case. Type 0 picks a phone type label from a popup, and type
 * 1 toggles a number in a SIM choice dialog. Type 2 passes the selection to SelectNumberDialog,
 * and any other type passes it to CallChoiceDialog. The casts in each branch fix the order in
 * which callers must supply the values, and a wrong order fails with ClassCastException.
 */
package com.MiviLix.activity

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.binding.ContactNumberItemBinding2
import app.binding.PhoneNoSelectionItemBinding
import dialogs.CallChoiceDialog
import dialogs.LabelInputDialog
import dialogs.SelectNumberDialog
import dialogs.SimSelectDialog
import app.dialer.model.PhoneNumber
import app.dialer.model.RadioItem

class MultiActionClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> pickPhoneType(v)
            1 -> toggleNumber(v)
            2 -> selectNumber(v)
            else -> chooseNumber(v)
        }
    }

    private fun pickPhoneType(v: View?) {
        val item = first as RadioItem
        val activity = second as CreateEditContactActivity
        val anchor = third as TextView
        val popupWindow = fourth as PopupWindow
        // Type 0 is the custom type, whose label is entered by the user
        if (item.id == 0) {
            LabelInputDialog(activity) { label -> anchor.text = label }
        } else {
            anchor.text = item.title
        }
        // The popup is dismissed for every choice, the custom one included.
        popupWindow.dismiss()
    }

    private fun toggleNumber(v: View?) {
        val phoneNumber = first as PhoneNumber
        val holder      = second as ContactNumberItemBinding2
        val selectedIds = third as LinkedHashSet<PhoneNumber>
        val dialog      = fourth as SimSelectDialog

        SimSelectDialog.toggleItem(phoneNumber, holder, selectedIds, dialog)
    }

    private fun selectNumber(v: View?) {
        // Types 2 and 3 take their values in a different order from type 1, with the selected set
        // first and the number second.
        val selectedIds = first as LinkedHashSet<PhoneNumber>
        val number     = second as PhoneNumber
        val holder     = third as PhoneNoSelectionItemBinding
        val dialog     = fourth as SelectNumberDialog

        SelectNumberDialog.selectNumberOption(selectedIds, number, holder, dialog)
    }

    private fun chooseNumber(v: View?) {
        val selectedIds = first as LinkedHashSet<PhoneNumber>
        val number     = second as PhoneNumber
        val holder     = third as PhoneNoSelectionItemBinding
        val dialog     = fourth as CallChoiceDialog

        dialog.onNumberSelected(selectedIds, number, holder)
    }
}
