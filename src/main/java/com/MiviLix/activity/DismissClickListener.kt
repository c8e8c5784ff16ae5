package com.MiviLix.activity

import android.app.Dialog
import android.view.View
import com.MiviLix.fragment.ContactListFragment as ContactsFragment
import dialogs.AudioRouteDialog
import dialogs.CallInfoQueue
import dialogs.ExitConfirmDialog
import dialogs.NumberChooserDialog
import dialogs.NumberChooserDialog2 as NumberOptionsDialog
import dialogs.NumberPickerDialog
import dialogs.SelectNumberDialog
import dialogs.SimChooserDialog
import dialogs.SimSelectDialog

/**
 * Click handler with a single action on [target]; [kind] selects which one.
 */
class DismissClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * target must match the type its kind casts to, or the click throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> CustomizeCallScreenActivity.getBinding(target as CustomizeCallScreenActivity).btnDone.callOnClick()
            // Setting empty text runs any text watchers on the field, the same as a user clearing
            // it.
            1 -> (target as SelectContactActivity).binding.etSearch.setText("") // clear the search field
            2 -> SplashActivity.requestDefaultDialer(target as SplashActivity)
            // Kinds 3, 12 and 14 dismiss directly, while the other dialog kinds go through each
            // dialog's static handler.
            3 -> (target as Dialog).dismiss()
            4 -> (target as ContactsFragment).clearSearch()
            // (Kinds 5 to 9 were ad-SDK and Material date-picker clicks merged into this class; those
            // SDKs keep their own.)
            // Kinds 10 to 17 each pass target to a handler on its own dialog class.
            10 -> ExitConfirmDialog.submit(target as ExitConfirmDialog)
            11 -> AudioRouteDialog.dismissDialog(target as AudioRouteDialog)
            12 -> (target as SimSelectDialog).dismiss()
            13 -> SelectNumberDialog.dismiss(target as SelectNumberDialog)
            14 -> (target as CallInfoQueue).dismiss()
            15 -> (target as NumberPickerDialog).onCancel()
            16 -> (target as NumberChooserDialog).onCancel()
            17 -> (target as NumberOptionsDialog).onCancelClicked()
            else -> (target as SimChooserDialog).onCancelClicked()
        }
    }
}
