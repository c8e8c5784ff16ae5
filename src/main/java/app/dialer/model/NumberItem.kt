package app.dialer.model

/**
 * One choice of a single-choice list dialog: the value id, the text shown and whether it is the
 * current choice.
 */
data class NumberItem(
    val id: Int,
    val number: String,
    val isChecked: Boolean,
)
