/*
 * Pushes each edit of the dialpad field to the dialpad view model: the whole text is stored as
 * input first, and then a search runs.
 */
package com.MiviLix.activity

import android.text.Editable
import android.text.TextWatcher

internal class DialpadTextWatcher(private val activity: DialpadActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.dialPadViewModel.setInput(s.toString())
        activity.dialPadViewModel.search()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
