package app.dialer.model

/**
 * One row of the name_info table (see PhoneDatabaseOpenDelegate): id is the raw contact id,
 * contactId the aggregate contact id. The body members are not stored: type tells the lists what
 * the row is (0 section header, 1 contact, 3 "other" entry, 4 ad slot), and number /
 * normalizedNumber hold an organization row's values while the cursor mappers build a contact.
 */
data class ContactData(
    val id: Int = 0,
    val contactId: Int = 0,
    var prefix: String = "",
    var firstName: String = "",
    var middleName: String = "",
    var surname: String = "",
    var suffix: String = "",
    var company: String = "",
    var jobTitle: String = "",
    var photoUri: String = "",
    var thumbnailUri: String = "",
    var ringtone: String = "",
    var accountName: String = "",
    var accountType: String = "",
    var starred: Int = 0,
    var displayName: String = "",
    var isFirstInGroup: Boolean = false,
    var isLastInGroup: Boolean = false,
    var isFirstInFavGroup: Boolean = false,
    var isLastInFavGroup: Boolean = false,
) {
    /**
     * These sit outside the constructor, so equals, hashCode and copy ignore type, number,
     * normalizedNumber and nickname, and a copy starts with their defaults.
     */
    var type = 1
    var number = ""
    var normalizedNumber = ""
    var nickname = ""

    /**
     * A list row that is not a contact: a section header (type 0) shows title as its name.
     */
    constructor(title: String, type: Int) : this(displayName = title) {
        // The title goes into displayName. Every other field keeps its default, including ids 0.
        this.type = type
    }
}
