package com.MiviLix.activity

import android.telecom.Call
import com.MiviLix.helper.LogHelper
import app.dialer.model.Contact

/**
 * Zero-argument action, selected by [kind]:
 * - kind=0: favourite update in ContactDetailActivity
 * - otherwise: shows the call with its info through LogHelper
 */
class CallAction(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) : () -> Any? {

    /**
     * Kind 0 returns whatever updateFavorite returns, and any other kind always returns Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val contact: Contact = first as Contact
                val activity: ContactDetailActivity = second as ContactDetailActivity
                ContactDetailActivity.updateFavorite(contact, activity)
            }
            else -> {
                // Any kind other than 0 expects a LogHelper first and a Call second.
                val info: LogHelper = first as LogHelper
                val call: Call = second as Call
                info.showCallWithInfo(call, 2)
                Unit
            }
        }
    }
}
