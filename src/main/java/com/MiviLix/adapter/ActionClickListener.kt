/*
 * Routes a click on one of the dial pad's contact action rows to the adapter's listener, choosing
 * the action from the id given when the listener is built.
 */
package com.MiviLix.adapter

import android.view.View
import com.MiviLix.activity.CallActionListener

class ActionClickListener(private val adapter: DialPadAdapter, private val actionId: Int) :
    View.OnClickListener {


    override fun onClick(view: View) {
        when (actionId) {
            // Id 0 creates, 1 adds, and any other id sends a message; each cast throws if the
            // listener is not a CallActionListener.
            0 -> (adapter.dialPadItemListener as CallActionListener).createNewContact()
            1 -> (adapter.dialPadItemListener as CallActionListener).addToContact()
            else -> (adapter.dialPadItemListener as CallActionListener).sendMessage()
        }

    }

}
