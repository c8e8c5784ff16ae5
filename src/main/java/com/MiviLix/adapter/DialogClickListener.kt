/*
 * Sends a click on a contact dialog to the adapter according to callingCode. Only code 0 dismisses
 * the dialog here; every other code passes the dialog to the adapter method it calls.
 */
package com.MiviLix.adapter

import android.app.Dialog
import android.view.View

class DialogClickListener(
    val adapter: ContactAdapter,
    val categoryColor: Dialog,
    val callingCode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.callingCode) {
            0 -> {
                adapter.blockSelected(false)
                categoryColor.dismiss()
            }
            1 -> adapter.callSelectedContactSecondary(categoryColor)
            2 -> adapter.callSelectedContact(categoryColor)
            3 -> adapter.confirmDeleteSelected(categoryColor)
            else -> adapter.messageSelectedContact(categoryColor)
        }
    }
}
