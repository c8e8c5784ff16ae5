/*
 * Filters the contact list as the search text changes and shows the close icon only while there is
 * text.
 */
package com.MiviLix.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class SearchTextWatcher(private val activity: SelectContactActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        activity.selectContactViewModel?.filterText = s.toString()
        activity.selectContactViewModel?.applyFilter()

        // A null Editable leaves the close icon unchanged.
        s?.let {
            activity.binding.ivClose.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

}
