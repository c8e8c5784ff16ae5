/*
 * Feeds each edit of the search field into the contacts view model as filter text and reloads the
 * filtered list; the first two callbacks do nothing.
 */
package com.MiviLix.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class SearchTextWatcher(private val fragmentInstance: ContactListFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // filterText is set before loadFilteredContacts so that the reload uses the new text; a
        // null view model skips both steps.
        fragmentInstance.conViewModel?.filterText = editable.toString()
        fragmentInstance.conViewModel?.loadFilteredContacts()
        // The close icon shows only while the field has text, so typing "a" shows it and clearing
        // the field hides it.
        editable?.let {
            fragmentInstance.binding.ivClose.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
