/*
 * Lets the user pick several of a contact's phone numbers to block or, when shouldBlock is false,
 * to unblock. init binds the layout's views by hand, failing with the resource name of the first
 * missing view, and then hands a ShowSimSelectDialogAction to the UI thread. showDialog sets the
 * icon and texts for the chosen mode, shows the dialog and lists only the numbers whose blocked
 * state differs from shouldBlock, one checkbox row each. toggleItem flips a number's isSelected
 * and resyncs every checkbox, while confirmSelection passes the selected numbers to the callback,
 * or keeps the dialog open with a toast when none is selected.
 */
package dialogs

import android.widget.Toast
import app.dialer.model.Contact
import app.dialer.model.PhoneNumber
import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.MiviLix.utility.ItemComparator
import com.MiviLix.utility.UiHelpers
import com.MiviLix.activity.ClickListener
import com.MiviLix.activity.DismissClickListener
import com.MiviLix.activity.MultiActionClickListener
import app.dialer.res.DrawableRes
import app.dialer.res.LayoutIds
import app.dialer.res.StringIds
import app.dialer.res.StyleIds
import app.dialer.res.ViewIds
import app.binding.BlockDialogBinding
import app.binding.ContactNumberItemBinding2 as ContactNumberItemBinding

class SimSelectDialog(
   private val activity: Activity,
   contact: Contact?,
   shouldBlock: Boolean,
   private val callback: (LinkedHashSet<PhoneNumber>) -> Unit
) {
   private var dialog: Dialog? = null
   private var binding: BlockDialogBinding

   init {
      val view = activity.layoutInflater.inflate(LayoutIds.dialog_block_multiple_number, null, false)
      // Each lookup below first records the id it searches for, so when the chain stops, missingId
      // names the view that was not found; e.g. if tv_block is absent, missingId is tv_block and
      // the later lookups are skipped.
      var missingId = ViewIds.contact_numbers_holder
      var viewBinding: BlockDialogBinding? = null
      val contactNumbersHolder = UiHelpers.findChildViewById(missingId, view) as LinearLayoutCompat?
      if (contactNumbersHolder != null) {
         missingId = ViewIds.ivDialogImg
         val ivDialogImg = UiHelpers.findChildViewById(missingId, view) as AppCompatImageView?
         if (ivDialogImg != null) {
            missingId = ViewIds.tv_block
            val tvBlock = UiHelpers.findChildViewById(missingId, view) as AppCompatTextView?
            if (tvBlock != null) {
               missingId = ViewIds.tv_cancel
               val tvCancel = UiHelpers.findChildViewById(missingId, view) as AppCompatTextView?
               if (tvCancel != null) {
                  missingId = ViewIds.tv_message
                  val tvMessage = UiHelpers.findChildViewById(missingId, view) as AppCompatTextView?
                  if (tvMessage != null) {
                     missingId = ViewIds.tv_title
                     val tvTitle = UiHelpers.findChildViewById(missingId, view) as AppCompatTextView?
                     if (tvTitle != null) {
                        // The root is cast to LinearLayoutCompat, so a layout with any other root
                        // type fails with ClassCastException instead of the message below.
                        viewBinding = BlockDialogBinding(
                           view as LinearLayoutCompat, contactNumbersHolder, ivDialogImg, tvBlock, tvCancel, tvMessage, tvTitle
                        )
                     }
                  }
               }
            }
         }
      }
      if (viewBinding == null) {
         // missingId is the first view the layout did not contain
         val resourceName = view.resources.getResourceName(missingId)
         throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      binding = viewBinding
      activity.runOnUiThread(ShowSimSelectDialogAction(shouldBlock, this, contact, 6))
   }

   fun dismiss() {
      val dialog = this.dialog
      if (dialog != null) {
         dialog.dismiss()
      }
   }

   companion object {
      @JvmStatic
      fun toggleItem(
         phoneNumber: PhoneNumber,
         itemBinding: ContactNumberItemBinding,
         allNumbers: LinkedHashSet<PhoneNumber>,
         instance: SimSelectDialog
      ) {
         phoneNumber.isSelected = !phoneNumber.isSelected
         itemBinding.checkboxItem.isChecked = phoneNumber.isSelected

         // Every checkbox is redrawn from the flags, relying on child i of the holder being the
         // row for the i-th number, which is the order in which showDialog added them.
         for ((myPosition, myPhoneNumber) in allNumbers.withIndex()) {
            val view = instance.binding.contactNumbersHolder.getChildAt(myPosition)
            ContactNumberItemBinding.bind(view).checkboxItem.isChecked = myPhoneNumber.isSelected
         }
      }

      @JvmStatic
      fun confirmSelection(selectedNumbers: LinkedHashSet<PhoneNumber>, instance: SimSelectDialog) {
         // filter keeps iteration order, so the callback receives the chosen numbers in the sorted
         // order shown; toMutableSet yields a LinkedHashSet, which the cast expects.
         val selected = selectedNumbers.filter { it.isSelected }.toMutableSet() as LinkedHashSet<PhoneNumber>
         if (!selected.isEmpty()) {
            instance.dismiss()
            instance.callback.invoke(selected)
         } else {
            val activity = instance.activity
            val message = activity.getString(StringIds.please_select_number)
            UiHelpers.showToastText(activity, Toast.LENGTH_SHORT, message)
         }
      }

      @JvmStatic
      fun showDialog(shouldBlock: Boolean, instance: SimSelectDialog, contact: Contact?) {
         // shouldBlock drives every mode-specific choice: icon, title, message and the confirm
         // button's text.
         if (shouldBlock) {
            instance.binding.ivDialogImg.setImageDrawable(instance.activity.getDrawable(DrawableRes.ic_block))
         } else {
            instance.binding.ivDialogImg.setImageDrawable(instance.activity.getDrawable(DrawableRes.ic_callunblock))
         }

         instance.binding.tvTitle.text = instance.activity.getString(if (shouldBlock) StringIds.select_numbers_to_block else StringIds.title_select_numbers_to_un_block)
         instance.binding.tvMessage.text = instance.activity.getString(if (shouldBlock) StringIds.note_block_select_numbers else StringIds.note_un_block_select_numbers)
         instance.binding.tvBlock.text = instance.activity.getString(if (shouldBlock) StringIds.block else StringIds.unblock)
         val dialog = Dialog(instance.activity, StyleIds.CustomDialogTheme)
         dialog.setContentView(instance.binding.root)
         val window = dialog.window
         if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
         }

         dialog.setCanceledOnTouchOutside(true)
         dialog.show()
         instance.dialog = dialog
         // only the numbers whose blocked state the dialog can change are listed
         val numbers = contact?.phoneNumbers
            ?.map { it.copy() }
            ?.sortedWith(ItemComparator(23))
            ?.filter { it.isBlocked != shouldBlock }
            ?.toMutableSet() as LinkedHashSet<PhoneNumber>
         instance.binding.contactNumbersHolder.removeAllViews()
         if (!numbers.isEmpty()) {
            for (phoneNumber in numbers) {
               val layoutInflater = instance.activity.layoutInflater
               val contactNumbersHolder = instance.binding.contactNumbersHolder
               val itemView = layoutInflater.inflate(LayoutIds.item_multiple_block_no, contactNumbersHolder, false)
               val itemBinding = ContactNumberItemBinding.bind(itemView)
               instance.binding.contactNumbersHolder.addView(itemBinding.root)
               itemBinding.tvContactNumber.text = phoneNumber.value
               // Starts from each copy's existing isSelected value rather than from unchecked.
               itemBinding.checkboxItem.isChecked = phoneNumber.isSelected
               itemBinding.root.setOnClickListener(MultiActionClickListener(phoneNumber, itemBinding, numbers, instance, 1))
            }
         }

         val shownDialog = instance.dialog
         // instance.dialog was assigned just above, so the cancel, confirm and key listeners are
         // attached on every call.
         if (shownDialog != null) {
            instance.binding.tvCancel.setOnClickListener(DismissClickListener(12, instance))
            instance.binding.tvBlock.setOnClickListener(ClickListener(numbers, 5, instance))
            shownDialog.setOnKeyListener(DialogKeyListener(1, instance))
         }
      }
   }
}
