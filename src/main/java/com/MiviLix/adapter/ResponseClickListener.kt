/*
 * Routes a dial-pad item click to the adapter's listener, which must be a CallActionListener or
 * the cast throws.
 */
package com.MiviLix.adapter

import android.view.View
import com.MiviLix.activity.CallActionListener
import app.dialer.model.DialPadItem

class ResponseClickListener(
    val adapter: DialPadAdapter,
    val item: DialPadItem,
    val listenerType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Type 0 reports onItemClick; every other value, not just 1, reports onItemLongClick.
        when (listenerType) {
            0 -> {
                val listener = adapter.dialPadItemListener as CallActionListener
                listener.onItemClick(item)
            }

            else -> {
                val listener = adapter.dialPadItemListener as CallActionListener
                listener.onItemLongClick(item)
            }
        }
    }
}
