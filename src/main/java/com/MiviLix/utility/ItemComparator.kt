package com.MiviLix.utility

import app.dialer.model.Contact
import app.dialer.model.PhoneNumber
import app.dialer.model.SpeedDial
import java.text.Collator

/**
 * The app's merged comparators. [kind] picks the element type and the order.
 */
class ItemComparator(private val kind: Int) : Comparator<Any?> {
    /**
     * An unknown kind or the wrong element type throws. For kinds 6, 23 and 24, false sorts before
     * true, so the primary number (!isPrimary false) comes first.
     */
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        // Phone numbers: the primary number first, the others keep their order (the sort is
        // stable), so de-duplication keeps the primary copy and dialogs list it on top.
        6, 23, 24 -> compareValues(!(a as PhoneNumber).isPrimary, !(b as PhoneNumber).isPrimary)
        // Speed-dial slots by slot number 1 to 9.
        7 -> compareValues((a as SpeedDial).id, (b as SpeedDial).id)
        // Contacts within one section by display name, in the device's collation.
        16 -> Collator.getInstance().compare((a as Contact).displayName, (b as Contact).displayName)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
