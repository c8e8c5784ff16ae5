/*
 * Serves several ContactDetailActivity callbacks with one function type. kind decides how the
 * single argument is cast and whether it sets text on the binding or goes to a static helper on
 * ContactDetailActivity. Kinds 0 to 2 accept a null String; in kind 2, null hides the company
 * line. The other kinds cast to a number set or Contact, while kinds 4 and 5 pass the argument
 * through uncast.
 */
package com.MiviLix.activity

import com.MiviLix.extensions.callRecipient
import com.MiviLix.extensions.isStarCode
import com.MiviLix.extensions.ViewHelpers
import app.dialer.model.Contact
import app.dialer.model.PhoneNumber

/**
 * Callbacks for ContactDetailActivity, selected by [kind].
 */
class ContactDetailCallback(
    private val activity: ContactDetailActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val text = p as String?

                activity.binding.tvRingtoneTitle.text = text
            }
            1 -> {
                val text = p as String?

                activity.binding.tvContactName.text = text
            }
            2 -> {
                val selected = p as String?
                if (selected == null) {
                    // A null company hides the view. A non-null one makes it visible again before
                    // its text is set, so a view hidden earlier reappears.
                    ViewHelpers.hide(activity.binding.tvCompanyName)
                } else {
                    ViewHelpers.show(activity.binding.tvCompanyName)
                    activity.binding.tvCompanyName.text = selected
                }
            }
            3 -> {
                ContactDetailActivity.showContactNumbers(activity, p as LinkedHashSet<PhoneNumber>)
            }
            4 -> {
                ContactDetailActivity.sendMessageTo(activity, p)
            }
            5 -> {
                ContactDetailActivity.openWhatsAppNumber(activity, p)
            }
            6 -> { // call the primary number, or an empty number when there is none
                val numbers = p as LinkedHashSet<PhoneNumber>

                // find returns the first primary number in insertion order, because the set is a
                // LinkedHashSet. If there is no primary, callRecipient receives an empty string.
                val primary = numbers.find { it.isPrimary }
                val phoneNumber = primary?.let { number ->
                    if (number.value.isStarCode()) number.value else number.normalizedNumber
                } ?: ""
                activity.callRecipient(phoneNumber)
            }
            7 -> {
                ContactDetailActivity.callSelectedNumber(activity, p as LinkedHashSet<PhoneNumber>)
            }
            8 -> {
                ContactDetailActivity.blockNumbers(activity, p as LinkedHashSet<PhoneNumber>)
            }
            else -> {
                // Every kind above 8 ends up here and expects a Contact.
                ContactDetailActivity.onContactChanged(p as Contact, activity)
            }
        }
    }
}
