/*
 * Describes one radio option; its value falls back to the id when none is passed.
 */
package app.dialer.model

data class RadioItem(
    val id: Int,
    val title: String,
    val value: Any = id
)
