package app.dialer.model

/**
 * A contact as the lists and the contacts cache see it: its name_info row and its phone_numbers
 * rows (phone_numbers.data_id = name_info.id).
 */
data class Contact(
    var data: ContactData,
    var phoneNumbers: ArrayList<PhoneNumber>,
) {
    /** The raw contact id. */
    val id: Int
        get() = data.id

    /**
     * Same value as id; both read data.id.
     */
    val rawContactId: Int
        get() = data.id

    val contactId: Int
        get() = data.contactId

    /**
     * Setting a non-empty value stops name from being built from its parts.
     */
    var displayName: String
        get() = data.displayName
        set(value) {
            data.displayName = value
        }

    /**
     * The display name; a contact whose name was not built yet is named from its parts, in the
     * order last set through setDisplayNameFirst.
     */
    val name: String
        get() = data.displayName.ifEmpty {
            // Example: prefix Dr, first name Ann, surname Lee gives "Dr Ann Lee", or "Lee Dr Ann"
            // with surname first.
            val parts = if (displayNameFirst) {
                listOf(data.prefix, data.firstName, data.middleName, data.surname, data.suffix)
            } else {
                listOf(data.surname, data.prefix, data.firstName, data.middleName, data.suffix)
            }
            // Empty parts are dropped, so there are no double spaces. If every part is empty, the
            // name is empty.
            parts.filter { it.isNotEmpty() }.joinToString(" ")
        }

    val firstName: String
        get() = data.firstName

    val middleName: String
        get() = data.middleName

    val surname: String
        get() = data.surname

    val suffix: String
        get() = data.suffix

    val nickname: String
        get() = data.nickname

    val company: String
        get() = data.company

    val jobTitle: String
        get() = data.jobTitle

    val photoUri: String
        get() = data.photoUri

    val ringtone: String
        get() = data.ringtone

    val accountName: String
        get() = data.accountName

    val accountType: String
        get() = data.accountType

    /**
     * The number to call without asking: the primary one, else the first; null with no numbers.
     */
    val primaryNumber: String?
        get() = (phoneNumbers.firstOrNull { it.isPrimary } ?: phoneNumbers.firstOrNull())?.value

    companion object {
        /**
         * Shared by every Contact. A change affects names read afterwards; displayName values
         * already set keep their text.
         */
        private var displayNameFirst = true

        @JvmStatic
        fun setDisplayNameFirst(displayNameFirst: Boolean) {
            this.displayNameFirst = displayNameFirst
        }
    }
}
