/*
 * Lets the user choose which of a contact's phone numbers is the default, or that none is.
 * Construction inflates the layout and hands a ShowSelectNumberTask to the UI thread. showDialog
 * shows the dialog and fills a radio group with one row per number in sorted order, followed by a
 * final none row. selectNumberOption and selectNoneOption move the isPrimary flag within that set
 * and redraw every row, relying on row index matching set position; deliverResult closes the
 * dialog and passes the edited set to the callback.
 */
package dialogs

import app.dialer.model.Contact
import app.dialer.model.PhoneNumber
import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import com.MiviLix.utility.ItemComparator
import com.MiviLix.activity.CallClickListener
import com.MiviLix.activity.ClickListener
import com.MiviLix.activity.ContactDetailActivity
import com.MiviLix.activity.ContactDetailCallback
import com.MiviLix.activity.DismissClickListener
import com.MiviLix.activity.MultiActionClickListener
import com.MiviLix.utility.getPhoneLabel
import com.MiviLix.extensions.ViewHelpers
import app.callbacks.ShowSelectNumberTask
import app.dialer.res.StringIds
import app.dialer.res.StyleIds
import app.binding.PhoneNoSelectionItemBinding
import app.binding.SetDefaultCallDialogBinding

class SelectNumberDialog(activity: ContactDetailActivity, contact: Contact?, callback: (Any?) -> Unit) {
   private var dialog: Dialog? = null
   private var activity: Activity = activity
   private val callback: (Any?) -> Any? = callback
   private var binding: SetDefaultCallDialogBinding = SetDefaultCallDialogBinding.inflate(activity.layoutInflater)

   init {
      // runOnUiThread runs the task at once when already on the UI thread and queues it otherwise.
      this.activity.runOnUiThread(ShowSelectNumberTask(this, 26, contact))
   }

   companion object {
      @JvmStatic
      fun selectNumberOption(
         numbers: LinkedHashSet<PhoneNumber>,
         phoneNumber: PhoneNumber,
         radioButton: PhoneNoSelectionItemBinding,
         instance: SelectNumberDialog
      ) {
         // Clearing every flag first leaves at most one number primary.
         for (item in numbers) {
            item.isPrimary = false
         }

         phoneNumber.isPrimary = true
         radioButton.radioButton.isChecked = true

         // Child i of the radio group is the row built for the i-th number, because showDialog
         // added rows in the set's iteration order. Only the primary row gets the default suffix,
         // e.g. with three numbers and the second chosen, rows 0 and 2 show just their label.
         for ((index, numberItem) in numbers.withIndex()) {
            val view = instance.binding.dialogRadioGroup.getChildAt(index)
            val itemBinding = PhoneNoSelectionItemBinding.bind(view)
            itemBinding.radioButton.isChecked = numberItem.isPrimary
            itemBinding.contactNumberType.text = if (numberItem.isPrimary) {
               instance.activity.getPhoneLabel(numberItem.type, numberItem.label) + instance.activity.getString(StringIds.phone_default)
            } else {
               instance.activity.getPhoneLabel(numberItem.type, numberItem.label)
            }
         }

         // the "none" entry is the last child, after all numbers
         val noneView = instance.binding.dialogRadioGroup.getChildAt(numbers.size)
         PhoneNoSelectionItemBinding.bind(noneView).radioButton.isChecked = false
      }

      @JvmStatic
      fun showDialog(instance: SelectNumberDialog, contact: Contact?) {
         val dialog = Dialog(instance.activity, StyleIds.CustomDialogTheme)
         dialog.setContentView(instance.binding.root)
         val window = dialog.window
         if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
         }

         dialog.setCanceledOnTouchOutside(true)
         dialog.show()
         instance.dialog = dialog
         // A null contact makes this cast throw, so the contact must be non-null. Each number goes
         // through copy() before sorting, and entries equal under equals collapse into a single
         // row.
         val numbers = contact?.phoneNumbers
            ?.map { it.copy() }
            ?.sortedWith(ItemComparator(24))
            ?.toMutableSet() as LinkedHashSet<PhoneNumber>
         instance.binding.dialogRadioGroup.removeAllViews()
         if (!numbers.isEmpty()) {
            for (phoneNumber in numbers) {
               val itemBinding = PhoneNoSelectionItemBinding.inflate(instance.activity.layoutInflater, instance.binding.dialogRadioGroup)
               instance.binding.dialogRadioGroup.addView(itemBinding.root)
               itemBinding.tvContactNumber.text = phoneNumber.value
               itemBinding.radioButton.isChecked = phoneNumber.isPrimary
               if (phoneNumber.isPrimary) {
                  itemBinding.contactNumberType.text =
                     instance.activity.getPhoneLabel(phoneNumber.type, phoneNumber.label) + instance.activity.getString(StringIds.phone_default)
               } else {
                  itemBinding.contactNumberType.text = instance.activity.getPhoneLabel(phoneNumber.type, phoneNumber.label)
               }

               itemBinding.root.setOnClickListener(MultiActionClickListener(numbers, phoneNumber, itemBinding, instance, 2))
            }
         }

         // The none row is added even when there are no numbers, and it stays last, at index
         // numbers.size.
         val noneItemBinding = PhoneNoSelectionItemBinding.inflate(instance.activity.layoutInflater, instance.binding.dialogRadioGroup)
         instance.binding.dialogRadioGroup.addView(noneItemBinding.root)
         noneItemBinding.tvContactNumber.text = instance.activity.getString(StringIds.none)
         val contactNumberType = noneItemBinding.contactNumberType
         ViewHelpers.hide(contactNumberType)
         val radioButton = noneItemBinding.radioButton
         // Checked exactly when no number is primary, e.g. for a contact whose numbers all have
         // isPrimary false.
         radioButton.isChecked = numbers.none { it.isPrimary }
         noneItemBinding.root.setOnClickListener(CallClickListener(numbers, noneItemBinding, instance, 6))
         // With no numbers the whole radio group is hidden, the none row included.
         if (!numbers.isEmpty()) {
            val dialogRadioGroup = instance.binding.dialogRadioGroup
            ViewHelpers.show(dialogRadioGroup)
         } else {
            val dialogRadioGroup = instance.binding.dialogRadioGroup
            ViewHelpers.hide(dialogRadioGroup)
         }

         instance.binding.tvCancel.setOnClickListener(DismissClickListener(13, instance))
         instance.binding.tvDelete.setOnClickListener(ClickListener(instance, 6, numbers))
      }

      @JvmStatic
      fun deliverResult(instance: SelectNumberDialog, numbers: LinkedHashSet<PhoneNumber>) {
         val dialog = instance.dialog
         if (dialog != null) {
            // The dialog is closed before the callback runs.
            dialog.dismiss()
         }

         instance.callback.invoke(numbers)
      }

      @JvmStatic
      fun dismiss(instance: SelectNumberDialog) {
         val dialog = instance.dialog
         if (dialog != null) {
            dialog.dismiss()
         }
      }

      @JvmStatic
      fun selectNoneOption(numbers: LinkedHashSet<PhoneNumber>, radioButton: PhoneNoSelectionItemBinding, instance: SelectNumberDialog) {
         for (item in numbers) {
            item.isPrimary = false
         }

         radioButton.radioButton.isChecked = true

         // Every label is rewritten without the default suffix, because no number remains primary.
         for (index in 0 until numbers.size) {
            val view = instance.binding.dialogRadioGroup.getChildAt(index)
            val itemBinding = PhoneNoSelectionItemBinding.bind(view)
            itemBinding.radioButton.isChecked = false
            itemBinding.contactNumberType.text =
               instance.activity.getPhoneLabel(numbers.elementAt(index).type, numbers.elementAt(index).label)
         }
      }
   }
}
