/*
 * Handles two kinds of click on a phone number row of the contact editor, chosen by which
 * constructor built the listener. One opens a popup of phone types, and the other removes the row.
 * The popup is built fresh on each click from a fixed list. Each entry gets a
 * MultiActionClickListener that writes the chosen title into the row's type field and closes the
 * popup.
 */
package com.MiviLix.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import app.binding.PhoneNumberBinding
import com.MiviLix.R
import com.MiviLix.extensions.hideKeyboard
import app.dialer.model.RadioItem

class PhoneTypeClickListener private constructor(
    val mode: Int,
    val activity: CreateEditContactActivity,
    val holder: PhoneNumberBinding
) : View.OnClickListener {

    // Opens the phone type popup for this row
    constructor(activity: CreateEditContactActivity, holder: PhoneNumberBinding) : this(0, activity, holder)

    // Removes this row, or clears its number when it is the only row
    constructor(holder: PhoneNumberBinding, activity: CreateEditContactActivity) : this(1, activity, holder)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> showPhoneTypePopup(v!!)
            else -> removePhoneNumber()
        }
    }

    private fun showPhoneTypePopup(v: View) {
        val anchor = holder.tvPhoneNumberType

        // The ids follow the shown order rather than numeric order; id 0 is the custom entry that
        // MultiActionClickListener turns into a label prompt.
        val items = arrayListOf(
            RadioItem(2, activity.getString(R.string.mobile)),
            RadioItem(1, activity.getString(R.string.home)),
            RadioItem(3, activity.getString(R.string.work)),
            RadioItem(12, activity.getString(R.string.main_number)),
            RadioItem(4, activity.getString(R.string.work_fax)),
            RadioItem(5, activity.getString(R.string.home_fax)),
            RadioItem(6, activity.getString(R.string.pager)),
            RadioItem(7, activity.getString(R.string.other)),
            RadioItem(0, activity.getString(R.string.custom))
        )

        val inflater = LayoutInflater.from(v.context)
        // Inflated with no parent, so the root layout params of the popup layout are not applied.
        val popupView = inflater.inflate(R.layout.popup_custom_layout, null)

        // The width wraps the content while the height is fixed at 800 pixels; the last argument
        // makes the popup focusable.
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            800,
            true
        )

        val popupLayout = popupView.findViewById<LinearLayout>(R.id.popup_layout)

        items.forEach { item ->

            val itemView = inflater.inflate(
                R.layout.item_phone_type_view,
                popupLayout,
                false
            )

            itemView.findViewById<AppCompatTextView>(R.id.tvSelectPhoneType)
                .text = item.title

            itemView.setOnClickListener(
                MultiActionClickListener(item, activity, anchor, popupWindow, 0)
            )

            popupLayout.addView(itemView)
        }

        // The popup is anchored to the clicked view, not to the type field that receives the
        // chosen title.
        popupWindow.showAsDropDown(v)
    }

    private fun removePhoneNumber() {
        val layout = holder.root
        // With several rows this row fades out and the keyboard hides. A sole row is kept and only
        // emptied, so this path never removes the last row.
        if (activity.binding.llHoldPhoneNoView.childCount > 1) {
            val llHoldPhoneNoView = activity.binding.llHoldPhoneNoView
            CreateEditContactActivity.fadeOut(llHoldPhoneNoView, layout)
            activity.hideKeyboard()
        } else {
            holder.etPhoneNumber.setText("")
        }
    }
}
