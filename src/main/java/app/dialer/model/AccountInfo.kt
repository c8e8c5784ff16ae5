package app.dialer.model

/**
 * A contacts account (RawContacts.ACCOUNT_NAME / ACCOUNT_TYPE) with the name shown for it.
 */
data class AccountInfo(
    val name: String,
    val type: String,
    val displayName: String,
)
