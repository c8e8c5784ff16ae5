/*
 * Shows a dialog that lists the participants of a conference call and hands the chosen
 * participant's entry to a callback. The constructor sets the title and icon, builds one row per
 * item through populateList, then creates and shows the dialog and marks the instance initialised.
 * Each row takes its name and avatar from the item's info and enables its end-call button
 * according to the item's call capabilities. setItems swaps the list and rebuilds every row, and
 * onItemClicked forwards the item at a row index to the callback once construction has finished.
 */
package dialogs

import app.dialer.model.CallInfo
import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.telecom.Call
import com.MiviLix.utility.DisconnectCallAction
import com.MiviLix.activity.CallActivity
import com.MiviLix.activity.DismissClickListener
import com.MiviLix.utility.loadContactAvatar
import app.dialer.res.DrawableRes
import app.dialer.res.LayoutIds
import app.dialer.res.StyleIds
import app.binding.ContactItemBinding
import app.binding.SelectNumberBinding
import pair.CountryRegion
import com.MiviLix.helper.call
import com.MiviLix.helper.info

/**
 * Lists conference participants. Each item's info must be a CallInfo and its call a Call, or
 * the casts in populateList throw.
 */
class CallInfoQueue(activity: CallActivity, items: List<CountryRegion>, title: String, callback: DisconnectCallAction) {
   private val activity: Activity = activity
   private var items: List<CountryRegion> = items
   private val title: String = title
   /**
    * Stored as a plain function type; onItemClicked invokes it with the selected CountryRegion and
    * ignores what it returns.
    */
   private val callback: (Any?) -> Any? = callback
   private val view: SelectNumberBinding = SelectNumberBinding.inflate(activity.layoutInflater)
   private var dialog: Dialog? = null
   /**
    * Becomes true only as the last step of init, so onItemClicked drops any click that arrives
    * before the dialog has been shown.
    */
   private var wasInit: Boolean = false

   init {
      view.tvTitle.text = title
      view.ivDialogImg.setImageDrawable(activity.getDrawable(DrawableRes.ic_conference_list))
      view.tvCancel.setOnClickListener(DismissClickListener(14, this))
      populateList()
      val dialog = Dialog(activity, StyleIds.CustomDialogTheme)
      dialog.setContentView(view.root)
      val window = dialog.window
      if (window != null) {
         // ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
         window.setBackgroundDrawable(ColorDrawable(0))
      }

      dialog.setCanceledOnTouchOutside(true)
      dialog.show()
      this.dialog = dialog
      wasInit = true
   }

   fun dismiss() {
      val dialog = this.dialog
      if (dialog != null) {
         dialog.dismiss()
      }
   }

   fun isShowing(): Boolean {
      val dialog = this.dialog
      if (dialog != null) {
         return dialog.isShowing
      }
      return false
   }

   fun populateList() {
      // Cleared first so that a second call from setItems replaces the rows instead of appending
      // to them; an empty list leaves the holder empty.
      view.lyNumbersHolder.removeAllViews()

      for (position in 0 until items.size) {
         val layoutInflater = activity.layoutInflater
         val lyNumbersHolder = view.lyNumbersHolder
         val itemView = layoutInflater.inflate(LayoutIds.item_conference_list, lyNumbersHolder, false)
         val itemBinding = ContactItemBinding.bind(itemView)
         view.lyNumbersHolder.addView(itemBinding.root)
         // Each frame's id equals its index in items, e.g. the third participant's frame gets id
         // 2.
         itemBinding.itemContactFrame.id = position
         itemBinding.itemContactName.text = (items[position].info as CallInfo).name
         val photoUri = (items[position].info as CallInfo).thumb
         val itemContactImage = itemBinding.itemContactImage
         activity.loadContactAvatar(photoUri, itemContactImage, (items[position].info as CallInfo).name, 150)
         itemBinding.imgCallEnd.setOnClickListener(IndexedClickListener(this, position, 1))
         val call = items[position].call as Call
         // ending a single participant is only offered when the call allows it
         if ((call.details.callCapabilities and 0x2000) != 0) {
            itemBinding.imgCallEnd.isEnabled = true
            itemBinding.imgCallEnd.alpha = 1.0f
         } else {
            itemBinding.imgCallEnd.isEnabled = false
            itemBinding.imgCallEnd.alpha = 0.5f
         }
      }
   }

   fun setItems(pairList: List<CountryRegion>) {
      items = pairList
      populateList()
   }

   companion object {
      @JvmStatic
      fun onItemClicked(instance: CallInfoQueue, position: Int) {
         if (instance.wasInit) {
            // Throws IndexOutOfBoundsException if position is not an index of the current items.
            instance.callback.invoke(instance.items[position])
         }
      }
   }
}
