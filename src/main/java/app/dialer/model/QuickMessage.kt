/*
 * Holds a quick message with a string key, a default flag and first and last in list flags.
 */
package app.dialer.model

data class QuickMessage(
    val id: Int = 0,
    val key: String,
    val isDefault: Boolean = false,
    var isFirstInList: Boolean = false,
    var isLastInList: Boolean = false
)
