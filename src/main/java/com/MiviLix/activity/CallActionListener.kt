/*
 * Handles dial pad list actions for DialpadActivity, taking the typed number from its dialpadInput
 * binding and branching on the view model's isScreenFrom flag. When isScreenFrom is 1, tapping a
 * contact loads it in place, and a call goes through callRecipientWithMode with the view model's
 * simIndex. Otherwise a contact detail screen is started, or the call goes through
 * callByRequestPermission with -1.
 */
package com.MiviLix.activity

import android.content.Intent
import com.MiviLix.extensions.callRecipientWithMode
import com.MiviLix.utility.sendSms
import com.MiviLix.utility.startActivitySafely
import listener.DialPadItemListener
import app.dialer.model.DialPadItem

    class CallActionListener(private val dialpadActivity: DialpadActivity) :
    DialPadItemListener {
    /**
     * Click Open add to contact screen
     */
    override fun openAddToContact() {

        val sharingIntent =
            Intent(dialpadActivity, SelectContactActivity::class.java)
        // The action string tells SelectContactActivity why it was opened, and the typed number
        // travels under the phone_number_dialpad_value extra.
        sharingIntent.action = "add_to_a_contact_from_my_app"
        sharingIntent.putExtra(
            "phone_number_dialpad_value", dialpadActivity.binding.dialpadInput.getString()
        )
        dialpadActivity.startActivitySafely(sharingIntent)
    }
    
    override fun openContactDetails(item: DialPadItem) {
        if (dialpadActivity.dialPadViewModel.isScreenFrom == 1) {
            dialpadActivity.dialPadViewModel.loadContact(item.contactId)
        } else {
            dialpadActivity.startActivity(
                Intent(
                    dialpadActivity, ContactDetailActivity::class.java
                ).putExtra("contact_id", item.contactId)
            )
        }
    }
    
    /**
     * Click Create New Contact
     */
    override fun createNewContact() {
        val sharingIntent =
            Intent(dialpadActivity, CreateEditContactActivity::class.java)
        // CreateEditContactActivity gets the number under phone_number_value, which is a different
        // extra key from the one the add-to-contact path uses.
        sharingIntent.action = "create_new_contact_with_number"
        sharingIntent.putExtra(
            "phone_number_value", dialpadActivity.binding.dialpadInput.getString()
        )
        dialpadActivity.startActivitySafely(sharingIntent)
    }
    
    override fun callContact(item: DialPadItem) {
        if (dialpadActivity.dialPadViewModel.isScreenFrom == 1) {
            dialpadActivity.callRecipientWithMode(item.number, dialpadActivity.dialPadViewModel.simIndex)
        } else {
            dialpadActivity.callByRequestPermission(
                item.number, dialpadActivity, -1
            )
        }
    }
    
    /**
     * Click Send SMS
     */
    override fun callDialpadNumber() {
        // Although the method is named as if it places a call, it sends an SMS to the typed
        // number.
        dialpadActivity.sendSms(
            dialpadActivity.binding.dialpadInput.getString()
        )
    }
}
