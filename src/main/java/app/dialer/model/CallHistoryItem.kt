/*
 * Models one call-log row, or, through the secondary constructor, a placeholder row holding just a
 * start time, group key and view type. The group-boundary flags start false. Only markFirstInGroup
 * and markLastInGroup can set them, and nothing sets them back to false. The hand-written equals,
 * hashCode and toString cover every constructor field plus both flags but leave viewType out, so
 * two rows that differ only in view type compare equal.
 */
package app.dialer.model

class CallHistoryItem(
    val id: Int,
    val phoneNumber: String,
    val startTS: Int,
    val duration: Int,
    val type: Int,
    val simID: Int,
    val groupKey: String?,
) {
    /**
     * Set to 2 for every row built by the primary constructor; only the secondary constructor
     * stores another value.
     */
    var viewType = 2

    var isFirstInGroup = false
        private set

    var isLastInGroup = false
        private set

    /**
     * Zero and empty-string fillers mean that placeholder rows with the same start time, group key
     * and flags compare equal.
     */
    constructor(startTS: Int, groupKey: String?, viewType: Int) : this(
        id = 0,
        phoneNumber = "",
        startTS = startTS,
        duration = 0,
        type = 0,
        simID = 0,
        groupKey = groupKey,
    ) {
        this.viewType = viewType
    }

    fun markFirstInGroup() {
        isFirstInGroup = true
    }

    fun markLastInGroup() {
        isLastInGroup = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallHistoryItem) return false
        return id == other.id &&
            phoneNumber == other.phoneNumber &&
            startTS == other.startTS &&
            duration == other.duration &&
            type == other.type &&
            simID == other.simID &&
            groupKey == other.groupKey &&
            isFirstInGroup == other.isFirstInGroup &&
            isLastInGroup == other.isLastInGroup
    }

    /**
     * Mixes the same fields as equals, in the same order, so equal items always hash alike; a null
     * groupKey adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + phoneNumber.hashCode()
        result = result * 31 + startTS.hashCode()
        result = result * 31 + duration.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + simID.hashCode()
        result = result * 31 + (groupKey?.hashCode() ?: 0)
        result = result * 31 + isFirstInGroup.hashCode()
        result = result * 31 + isLastInGroup.hashCode()
        return result
    }

    override fun toString(): String {
        return "CallHistory(id=$id, phoneNumber=$phoneNumber, startTS=$startTS, duration=$duration, type=$type, " +
            "simID=$simID, groupKey=$groupKey, isFirstInGroup=$isFirstInGroup, isLastInGroup=$isLastInGroup)"
    }

}
