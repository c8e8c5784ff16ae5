package dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Toast
import app.binding.PhoneNoSelectionItemBinding
import app.binding.SetDefaultCallDialogBinding
import app.callbacks.DeferredCallbackB
import app.dialer.model.Contact
import app.dialer.model.PhoneNumber
import app.dialer.res.DrawableRes
import app.dialer.res.StringIds
import app.dialer.res.StyleIds
import com.MiviLix.activity.MultiActionClickListener
import com.MiviLix.utility.getPhoneLabel

class CallChoiceDialog(
    private var activity: Activity,
    contact: Contact?,
    private val title: String,
    private val cancel: String,
    private val ok: String,
    private val callbackOnce: (LinkedHashSet<PhoneNumber>) -> Unit,
    private val callbackAlways: (LinkedHashSet<PhoneNumber>) -> Unit
) {
    private var dialog: Dialog? = null
    private val binding = SetDefaultCallDialogBinding.inflate(activity.layoutInflater)

    init {
        // Posted or run at once depending on the calling thread. The contact is passed through to
        // showDialog.
        activity.runOnUiThread(DeferredCallbackB(this, 27, contact)) // <-- main thread
    }

    /**
     * Displays the dialog and sets up all logic.
     */
    fun showDialog(contact: Contact?) {
        dialog = Dialog(activity, StyleIds.CustomDialogTheme).apply {
            setContentView(binding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            show()
        }

        // Update dialog content
        binding.apply {
            tvTitle.text = title
            tvCancel.text = cancel
            tvDelete.text = ok
            ivDialogImg.setImageDrawable(activity.getDrawable(DrawableRes.ic_contact))
        }

        // Prepare sorted list of phone numbers
        val sortedPhoneNumbers = contact?.phoneNumbers?.map { it.copy() }
            ?.sortedBy { if (it.isPrimary) -1 else it.type } // put primary first
            ?.toMutableSet() as LinkedHashSet<PhoneNumber>

        // Reset RadioGroup
        binding.dialogRadioGroup.removeAllViews()

        // Populate phone numbers into the dialog
        if (sortedPhoneNumbers.isNotEmpty()) {
            // The sort puts primary numbers first (key -1), and the rest follow by type. Marking
            // the first entry primary means one number is always preselected. For example, with no
            // primary number and types 2 and 1, the type 1 number becomes the default.
            // toMutableSet also merges equal entries.
            sortedPhoneNumbers.first().isPrimary = true

            // Rows are added in set order, so row i matches entry i. onNumberSelected relies on
            // this.
            sortedPhoneNumbers.forEachIndexed { index, phoneNumber ->
                val itemBinding = PhoneNoSelectionItemBinding.inflate(
                    activity.layoutInflater, binding.dialogRadioGroup
                )

                binding.dialogRadioGroup.addView(itemBinding.root)
                itemBinding.tvContactNumber.text = phoneNumber.value
                // The radio state is driven by isPrimary, not by RadioGroup ids.
                itemBinding.radioButton.isChecked = phoneNumber.isPrimary

                // The primary number's label gets the phone_default suffix. onNumberSelected
                // builds the same text and must stay in step.
                itemBinding.contactNumberType.text = if (phoneNumber.isPrimary) {
                    "${activity.getPhoneLabel( phoneNumber.type, phoneNumber.label
                    )}${activity.getString(StringIds.phone_default)}"
                } else {
                    activity.getPhoneLabel(phoneNumber.type, phoneNumber.label)
                }

                // The listener holds the same set the buttons receive, so a selection changes what
                // they later read.
                itemBinding.root.setOnClickListener(
                    MultiActionClickListener(sortedPhoneNumbers, phoneNumber, itemBinding, this, 3)
                )
            }
        }

        // Button click actions
        binding.tvCancel.setOnClickListener(DismissListener(sortedPhoneNumbers, this, 0))
        // Both buttons get the same set instance, so they see the current isPrimary flags.
        binding.tvDelete.setOnClickListener(DismissListener(sortedPhoneNumbers, this, 1))
    }

    /**
     * Handles phone number selection via radio button.
     */
    fun onNumberSelected(
        selectedNumbers: LinkedHashSet<PhoneNumber>,
        phoneNumber: PhoneNumber,
        bin: PhoneNoSelectionItemBinding
    ) {
        // Remove previous primary
        selectedNumbers.forEach { it.isPrimary = false }

        // Set new primary
        phoneNumber.isPrimary = true
        // The loop below sets this row again, together with every other row.
        bin.radioButton.isChecked = true

        // Update UI for all radio buttons
        selectedNumbers.forEachIndexed { index, number ->
            PhoneNoSelectionItemBinding.bind(binding.dialogRadioGroup.getChildAt(index)).apply {
                // Assumes child index equals set index, which holds because showDialog added rows
                // in set order.
                radioButton.isChecked = number.isPrimary
                contactNumberType.text = if (number.isPrimary) {
                    "${activity.getPhoneLabel( number.type, number.label
                    )}${activity.getString(StringIds.phone_default)}"
                } else {
                    activity.getPhoneLabel(number.type, number.label)
                }
            }
        }
    }

    /**
     * Executes the once callback if a number is selected.
     */
    fun onOnceClick(selectedNumbers: LinkedHashSet<PhoneNumber>) {
        // In the shown flow one entry is always primary when the set has any entries, so the toast
        // appears only for a contact with no numbers.
        val anySelected = selectedNumbers.any { it.isPrimary }
        if (anySelected) {
            // Closes before the callback, which receives the flags as edited.
            dialog?.dismiss()
            callbackOnce.invoke(selectedNumbers)
        } else {
            Toast.makeText(activity, activity.getString(StringIds.plz_number_select), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Executes the always callback if a number is selected.
     */
    fun onAlwaysClick(selectedNumbers: LinkedHashSet<PhoneNumber>) {
        // Same check as onOnceClick, but hands off to callbackAlways.
        val anySelected = selectedNumbers.any { it.isPrimary }
        if (anySelected) {
            dialog?.dismiss()
            callbackAlways.invoke(selectedNumbers)
        } else {
            Toast.makeText(activity, activity.getString(StringIds.plz_number_select), Toast.LENGTH_SHORT).show()
        }
    }
}
