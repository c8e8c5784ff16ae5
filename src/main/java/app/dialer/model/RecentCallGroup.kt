package app.dialer.model

/**
 * A row of the recents list: one call, or back-to-back calls merged into it (callIds holds the
 * merged calls' ids). type is the CallLog.Calls type; startTS is in seconds. viewType: 2 a call
 * row, 0 a section header, 4 the ad slot at the top.
 */
data class RecentCallGroup(
    val id: Int,
    val phoneNumber: String = "",
    val name: String,
    val photoUri: String = "",
    val startTS: Int = 0,
    val duration: Int = 0,
    val type: Int = 0,
    val callIds: ArrayList<Int> = arrayListOf(),
    val accountId: Int = -1,
    val isMobilePhone: Boolean = false,
    val date: String = "",
) {
    /**
     * This state is ignored by equals and copy; a copy is a plain call row again, not selected.
     */
    var viewType = 2
    var isFirstInGroup = false
    var isLastInGroup = false
    var isSelected = false

    /**
     * The ad slot row.
     */
    constructor() : this(id = 0, name = "") {
        // The ad slot has id 0 and an empty name. Its viewType is set after the primary
        // constructor runs.
        viewType = 4
    }

    fun markAsHeader() {
        // Only viewType changes; the call fields stay.
        viewType = 0
    }
}
