/*
 * Routes a click to one call dialog action picked by the action code given at construction; codes
 * 0 to 4 each map to one action, and any other code shows the block dialog.
 */
package com.MiviLix.activity

import android.view.View

class CallDialogClickListener(
    val activity: CallDialogActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.openWhatsApp()
            2 -> activity.callNumber()
            3 -> activity.addToContact()
            4 -> activity.sendSms()
            else -> activity.showBlockDialog()
        }
    }
}
