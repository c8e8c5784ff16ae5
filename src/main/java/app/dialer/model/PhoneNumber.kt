/*
 * Holds one stored phone number of a contact with its type, label, normalized form and primary and
 * blocked flags, plus a selection flag kept outside the constructor. Equality is written by hand
 * over the contact-facing fields, so two copies loaded with different ids still compare equal.
 */
package app.dialer.model

data class PhoneNumber(
    val id: Int = 0,
    var data_id: Int = 0,
    val contact_id: Int = 0,
    val value: String = "",
    val type: Int = 0,
    val label: String = "",
    var normalizedNumber: String = "",
    var isPrimary: Boolean = false,
    val newDataId: Int = 0,
    var isBlocked: Boolean = false
) {
    /**
     * A number not stored yet: id 0 lets the insert assign one.
     */
    constructor(
        data_id: Int,
        contact_id: Int,
        value: String,
        type: Int,
        label: String,
        normalizedNumber: String,
        isPrimary: Boolean = false,
        newDataId: Int = 0,
    ) : this(0, data_id, contact_id, value, type, label, normalizedNumber, isPrimary, newDataId)


    /**
     * Declared in the body, so copy(), toString() and the component functions leave it out, and
     * every copy starts unselected.
     */
    var isSelected = false

    // Equality ignores id, newDataId and isBlocked
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other class; a data class is final, so no subclass reaches this
        // check.
        if (javaClass != other?.javaClass) return false

        other as PhoneNumber

        if (data_id != other.data_id) return false
        if (contact_id != other.contact_id) return false
        if (value != other.value) return false
        if (type != other.type) return false
        if (label != other.label) return false
        if (normalizedNumber != other.normalizedNumber) return false
        // Example: two numbers differing only in id, 3 versus 7, are equal, while flipping
        // isPrimary alone makes them unequal.
        return isPrimary == other.isPrimary
    }

    override fun hashCode(): Int {
        var result = data_id
        result = 31 * result + contact_id
        result = 31 * result + value.hashCode()
        result = 31 * result + type
        result = 31 * result + label.hashCode()
        result = 31 * result + normalizedNumber.hashCode()
        result = 31 * result + isPrimary.hashCode()
        result = 31 * result + isBlocked.hashCode()
        return result
    }
}
