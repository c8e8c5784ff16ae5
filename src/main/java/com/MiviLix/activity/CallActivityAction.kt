/*
 * Bundles three call-screen UI actions into one no-argument function object chosen by index. Index
 * 0 moves the dialpad off screen, 1 lifts the buttons above the navigation bar, and any other
 * index opens the exit dialog.
 */
package com.MiviLix.activity

import com.MiviLix.utility.getNavigationBarHeight
import dialogs.ExitConfirmDialog

/** Action run for the call screen, selected by [index]. */
class CallActivityAction(
    val activity: CallActivity,
    val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> CallActivity.positionDialpadOffscreen(activity)

            1 -> {
                // The bar height is read once and used as the bottom margin of the speaker, end
                // and mute buttons, so all three move by the same amount.
                val navigationHeight = activity.getNavigationBarHeight()
                with(activity.getBinding().lySpeaker) {
                    com.MiviLix.extensions.ViewHelpers.setBottomMargin(navigationHeight, this)
                }
                with(activity.getBinding().lyEnd) {
                    com.MiviLix.extensions.ViewHelpers.setBottomMargin(navigationHeight, this)
                }
                with(activity.getBinding().lyMute) {
                    com.MiviLix.extensions.ViewHelpers.setBottomMargin(navigationHeight, this)
                }
                Unit
            }

            else -> {
                // The dialog gets callback action 5, which saves the call info with the string it
                // returns.
                ExitConfirmDialog(activity, CallActivityCallback(activity, 5))
                Unit
            }
        }
    }
}
