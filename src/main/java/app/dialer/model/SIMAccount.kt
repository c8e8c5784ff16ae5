/*
 * Ties a telecom phone account handle to an id, a display label and its phone number.
 */
package app.dialer.model

import android.telecom.PhoneAccountHandle

data class SIMAccount(
    val id: Int,
    val handle: PhoneAccountHandle,
    val label: String,
    val phoneNumber: String
)
