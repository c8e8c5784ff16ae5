/*
 * Record of one blocked number; equality and hashing include the mutable list-position flags.
 */
package app.dialer.model

data class BlockNumber(
    val id: String,
    val originalNumber: String,
    private val e164Number: String,
    private val compareNumber: String,
    val contactName: String? = null,
    var isFirstInList: Boolean = false,
    var isLastInList: Boolean = false
)
