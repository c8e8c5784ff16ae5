/*
 * Runs one dismiss action by kind: 0 clears a ContactAdapter's selectedContact, and any other kind
 * invokes target as a no-argument function.
 */
package com.MiviLix.adapter

import android.content.DialogInterface

class DismissListener(
    private val kind: Int,
    private val target: Any,
) : DialogInterface.OnDismissListener {

    @Suppress("UNCHECKED_CAST")
    override fun onDismiss(di: DialogInterface) {
        when (kind) {
            0 -> (target as ContactAdapter).selectedContact.clear()
            else -> (target as () -> Unit).invoke()
        }
    }

}
