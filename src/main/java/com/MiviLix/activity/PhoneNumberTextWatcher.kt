package com.MiviLix.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import app.binding.PhoneNumberBinding
import com.MiviLix.R
import com.MiviLix.extensions.hideKeyboard

class PhoneNumberTextWatcher(
    private val activity: CreateEditContactActivity,
    private val holder: PhoneNumberBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    /**
     * This runs on every text change, so both checks below repeat with each keystroke.
     */
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Emptying a number fades its row out, unless it is the only row, and hides the keyboard.
        // Otherwise the cancel control is shown.
        if (text.isEmpty()) {
            val view = activity.binding.llHoldPhoneNoView
            if (view.childCount > 1) {
                CreateEditContactActivity.fadeOut(view, holder.root)
            }
            activity.hideKeyboard()
        } else {
            com.MiviLix.extensions.ViewHelpers.show(holder.tvCancel)
        }
        // Adds a new empty row once the last row holds a number
        if (activity.binding.llHoldPhoneNoView.getChildAt(activity.binding.llHoldPhoneNoView.childCount - 1)
                ?.findViewById<AppCompatEditText>(R.id.etPhoneNumber)?.text.toString().isNotEmpty()
        ) {
            // The added row starts empty, so this check holds only once that row is filled in.
            activity.addDefaultPhoneNumberView(null, 7)
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
