/*
 * Hides the soft keyboard as soon as the user starts dragging the contact list.
 */
package com.MiviLix.activity

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

class KeyboardHideScrollListener(
    private val activity: SelectContactActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val view = activity.binding.contactRecyclerView

            val imm = view.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager

            // The contact list's window token names the window whose input is closed, and flag 0
            // asks for no special hiding mode.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
