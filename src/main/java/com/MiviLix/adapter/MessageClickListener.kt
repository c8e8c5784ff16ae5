/*
 * Forwards a click on a quick message row: callingCode 0 passes the message key to onClick, and
 * any other code passes the whole message to onDeleteClicked.
 */
package com.MiviLix.adapter

import android.view.View
import app.dialer.model.QuickMessage

class MessageClickListener(
    val adapter: QuickMessageAdapter,
    val categoryColor: QuickMessage,
    val callingCode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (this.callingCode != 0) {
            adapter.onDeleteClicked.invoke(categoryColor)
        } else {
            adapter.onClick.invoke(categoryColor.key)
        }
    }
}
