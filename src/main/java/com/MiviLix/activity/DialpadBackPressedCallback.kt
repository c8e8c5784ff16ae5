/*
 * Back handler for the dial pad: a press first hides the dial pad buttons if they are visible, and
 * only a later press resets the intent and finishes.
 */
package com.MiviLix.activity

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible

class DialpadBackPressedCallback(private val dialpadActivity: DialpadActivity) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (dialpadActivity.binding.llDialPadBtnView.isVisible) {
            dialpadActivity.hideDialPadButtons()
        } else {
            // Custom back button logic
            dialpadActivity.resetIntent(dialpadActivity.intent)
            dialpadActivity.finish()
        }
    }
}
