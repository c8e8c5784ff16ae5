/*
 * Pairs a recent entry's id, name and type code with a selection flag that defaults to false.
 */
package app.dialer.model

data class RecentType(
    val recentId: Int,
    val recentName: String,
    val recentType: Int,
    val isSelect: Boolean = false
)
