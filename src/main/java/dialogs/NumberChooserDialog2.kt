/*
 * Shows a single-choice list of phone numbers and hands the tapped NumberItem to the callback. The
 * constructor inflates one row per item, taking the number text and radio state from the item,
 * then creates and shows the dialog. wasInit is set only after the dialog is shown, and
 * onItemClicked ignores clicks until then. Each row gets a listener holding this dialog and its
 * index i, and onItemClicked expects such an index into items.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import app.binding.ContactNumberItemBinding
import app.binding.SelectNumberBinding
import app.dialer.model.NumberItem
import app.dialer.res.StyleIds
import com.MiviLix.activity.DismissClickListener

class NumberChooserDialog2(private val activity: Activity,iconRes:Int, private val items: ArrayList<NumberItem>, private val title:String, private val callback: (NumberItem) -> Unit) {
  private var dialog: Dialog? = null
  private var wasInit = false
  init{
    val binding = SelectNumberBinding.inflate(activity.layoutInflater)
    binding.ivDialogImg.setImageDrawable(activity.getDrawable(iconRes))
    binding.tvTitle.text = title
    binding.tvCancel.setOnClickListener(DismissClickListener(17,this))
    binding.lyNumbersHolder.removeAllViews()
    // If items is empty, no rows are added and only the cancel view is usable.
    val number_size=items.size
    for (i in 0..<number_size){
      val numberItemBinding =
        ContactNumberItemBinding.inflate(activity.layoutInflater, binding.lyNumbersHolder)
      binding.lyNumbersHolder.addView(numberItemBinding.root)
      // Row ids are set to the positions 0 through size-1, matching their indexes in items.
      numberItemBinding.lyNumberHolder.id=i
      numberItemBinding.tvContactNumber.text = items[i].number
      numberItemBinding.radioButton.isChecked = items[i].isChecked
      numberItemBinding.root.setOnClickListener(NumberItemClickListener(this, i, 4))
    }
    //--- Create and show the dialog
    dialog = Dialog(activity, StyleIds.CustomDialogTheme).apply {
      setContentView(binding.root)
      window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
      setCanceledOnTouchOutside(true)
      show()
    }
    wasInit=true
  }


  fun onItemClicked(position: Int) {
    if(wasInit){
      // A position outside 0 until items.size throws here, because items is indexed directly.
      callback(items[position])
      // The callback runs while the dialog is still showing, and it is dismissed afterwards.
      dialog?.dismiss()
    }
  }

  fun onCancelClicked() {
    dialog?.dismiss()
  }


}
