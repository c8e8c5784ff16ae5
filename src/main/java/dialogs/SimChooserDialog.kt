/*
 * Lets the user pick a calling account and hands that account's PhoneAccountHandle to the
 * callback. The constructor reads the accounts with getCallAccounts and adds one unchecked row per
 * account, labelled with its label. It then creates and shows the dialog and sets wasInit. Each
 * row gets a listener holding this dialog and its account, and the cancel view gets a dismiss
 * listener. onSimSelected and onCancelClicked both close the dialog.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.telecom.PhoneAccountHandle
import app.binding.ContactNumberItemBinding
import app.binding.SimChooserBinding
import app.dialer.model.SIMAccount
import app.dialer.res.StyleIds
import com.MiviLix.activity.ClickListener
import com.MiviLix.activity.DismissClickListener
import com.MiviLix.adapter.DismissListener
import com.MiviLix.utility.getCallAccounts

class SimChooserDialog(private val activity: Activity, private val phoneNumber:String, private val callback: (PhoneAccountHandle) -> Unit) {
    private var dialog: Dialog? = null
    private var wasInit = false
    private val view : SimChooserBinding = SimChooserBinding.inflate(activity.layoutInflater)
    init{
        val onDismissed: () -> Unit = {}
        val cmPhoneAccounts=activity.getCallAccounts()
        // With no accounts, the holder stays empty and only the cancel view remains.
        cmPhoneAccounts.forEachIndexed {i,account->
            val numberItemBinding =
                ContactNumberItemBinding.inflate(activity.layoutInflater, view.lyItemsHolder)
            view.lyItemsHolder.addView(numberItemBinding.root)
            // Row ids equal each account's index in the returned list.
            numberItemBinding.lyNumberHolder.id=i
            numberItemBinding.tvContactNumber.text = account.label
            numberItemBinding.radioButton.isChecked = false
            numberItemBinding.root.setOnClickListener(ClickListener(this, 7, account))
        }
        view.tvCancel.setOnClickListener(DismissClickListener(18,this))
        // Only applies to a dialog that already exists at this point
        dialog?.setOnDismissListener(DismissListener(1,onDismissed))
        //--- Create and show the dialog
        dialog = Dialog(activity, StyleIds.CustomDialogTheme).apply {
            setContentView(view.root)
            window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            show()
        }
        wasInit = true
    }


    fun onCancelClicked() {
        dialog?.dismiss()
    }

    fun onSimSelected(account: SIMAccount) {
        // The account's handle is passed to the callback before the dialog is dismissed, so the
        // callback runs while it is still showing.
        val phoneAccountHandle=account.handle
        callback(phoneAccountHandle)
        dialog?.dismiss()
    }

}
