/*
 * Handles view clicks for several screens. kind picks the action, and first and second are cast to
 * the types that action needs, so a kind paired with arguments of the wrong types throws
 * ClassCastException when the view is clicked. There is no branch for kind 4, so it falls into the
 * else branch, as does any kind above 6.
 */
package com.MiviLix.activity

import android.view.View
import com.MiviLix.extensions.callRecipient
import com.MiviLix.extensions.isStarCode
import com.MiviLix.fragment.BaseFragment
import app.binding.BlockNumberBinding
import dialogs.SelectNumberDialog
import dialogs.SimChooserDialog
import dialogs.SimSelectDialog
import app.dialer.model.Contact
import app.dialer.model.PhoneNumber
import app.dialer.model.SIMAccount

/**
 * Click handler shared by several screens; [kind] selects the action taken on [first] and [second].
 */
class ClickListener(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                with(BlockedNumberActivity) { (first as BlockNumberBinding).onUnknownToggleClicked(
                    second as BlockedNumberActivity
                ) }
            }
            1 -> {
                // Call the tapped number
                val phone: PhoneNumber = first as PhoneNumber
                val activity: ContactDetailActivity = second as ContactDetailActivity
                // A star code is dialled exactly as typed; any other number is dialled in its
                // normalized form.
                val number = if (phone.value.isStarCode()) {
                    phone.value
                } else {
                    phone.normalizedNumber
                }
                activity.callRecipient(number)
            }
            2 -> {
                val activity = first as ContactDetailActivity
                ContactDetailActivity.toggleFavorite(
                    second as Contact,
                    activity
                )
            }
            3 -> {
                (first as MainActivity).toggleEditMode(second as BaseFragment)
            }
            // (Kind 4 was an ad-SDK click merged into this class; the SDK keeps its own.)
            5 -> {
                // Kinds 5 and 6 take their arguments in opposite slots: kind 5 has the number set
                // first and the dialog second, and kind 6 has the dialog first.
                SimSelectDialog.confirmSelection(
                    first as LinkedHashSet<PhoneNumber>,
                    second as SimSelectDialog
                )
            }
            6 -> {
                val set = second as LinkedHashSet<PhoneNumber>
                SelectNumberDialog.deliverResult(
                    first as SelectNumberDialog,
                    set
                )
            }
            else -> {
                // The else branch handles every remaining kind and expects first to be a
                // SimChooserDialog and second to be a SIMAccount.
                val account = second as SIMAccount
                (first as SimChooserDialog).onSimSelected(
                    account
                )
            }
        }
    }
}
