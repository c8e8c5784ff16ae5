package app.dialer.model

/**
 * A row of the dialpad list. viewType: 0 section header, 1 contact, 2 recent call, 3 "no match"
 * row. timestamp is a recent call's time in seconds; contactId is -1 for rows that are not
 * contacts. filterStr holds every searchable form of the name and numbers.
 */
data class DialPadItem(
    val name: String,
    val photoUri: String,
    val number: String,
    val viewType: Int,
    val timestamp: Int,
    val filterStr: String,
    val contactId: Int,
) {
    /**
     * These flags sit outside the constructor, so equals, hashCode and copy ignore them, and a
     * copy starts with them false.
     */
    var isFirstRecent = false
    var isLastRecent = false
    var isFirstContact = false
    var isLastContact = false

    /**
     * A section header showing title.
     */
    constructor(title: String) : this(title, "", "", 0, 0, "", -1)
}
