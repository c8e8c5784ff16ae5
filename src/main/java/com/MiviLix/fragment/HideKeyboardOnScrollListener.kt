/*
 * Hides the soft keyboard from the window of the fragment's contact list each time a scroll enters
 * the dragging state; idle and settling states do nothing.
 */
package com.MiviLix.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Listener to hide the keyboard when scrolling
 */
class HideKeyboardOnScrollListener(private val fragmentInstance: ContactListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                with(fragmentInstance.binding.contactRecyclerView){
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // A flags value of 0 requests the hide with no extra conditions.
                    imm.hideSoftInputFromWindow(windowToken, 0)
                }
            }
        }
    }
}
