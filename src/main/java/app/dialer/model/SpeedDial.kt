/*
 * Holds one speed dial slot with its number, display name and list edge flags, which the methods
 * here only ever set to true.
 */
package app.dialer.model

data class SpeedDial(
    val id: Int,
    var number: String,
    var displayName: String,
    var isFirstInList: Boolean,
    var isLastInList: Boolean
) {

    fun hasNumber(): Boolean {
        // A number made only of whitespace counts as empty.
        return number.trim().isNotEmpty()
    }

    fun markFirstInList() {
        isFirstInList = true
    }

    fun markLastInList() {
        isLastInList = true
    }
}
