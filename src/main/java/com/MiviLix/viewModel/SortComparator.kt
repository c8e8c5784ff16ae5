package com.MiviLix.viewModel

import app.dialer.model.DialPadItem
import com.MiviLix.extensions.getContactInitial
import com.MiviLix.utility.isSpecialSymbol
import java.text.Collator

/**
 * A sortKind of 1 compares DialPadItem values; every other value compares Map.Entry keys, and a
 * wrong element type throws ClassCastException.
 */
class SortComparator(
    private val collator: Collator,
    private val sortKind: Int
) : (Any?, Any?) -> Int {

    override fun invoke(o1: Any?, o2: Any?): Int {
        return when (sortKind) {

            0 -> {
                val a = o1 as Map.Entry<String, *>
                val b = o2 as Map.Entry<String, *>

                val aSpecial = a.key.isSpecialSymbol()
                val bSpecial = b.key.isSpecialSymbol()

                // Special-symbol keys sort after all others; only within the same group does the
                // collator decide.
                when {
                    aSpecial && !bSpecial -> 1
                    !aSpecial && bSpecial -> -1
                    else -> collator.compare(a.key, b.key)
                }
            }

            1 -> {
                val a = o1 as DialPadItem
                val b = o2 as DialPadItem

                val aInit = a.displayName.getContactInitial()
                val bInit = b.displayName.getContactInitial()

                // For dial pad items the special check uses the contact initial, while ordering
                // uses the full name.
                val aSpecial = aInit.isSpecialSymbol()
                val bSpecial = bInit.isSpecialSymbol()

                when {
                    aSpecial && !bSpecial -> 1
                    !aSpecial && bSpecial -> -1
                    else -> {
                        // The collator can rank distinct names as equal; the plain compareTo then
                        // breaks the tie so unequal names never compare as 0.
                        val nameCompare = collator.compare(a.displayName, b.displayName)
                        if (nameCompare != 0) nameCompare
                        else a.displayName.compareTo(b.displayName)
                    }
                }
            }

            2 -> {
                val a = o1 as Map.Entry<String, *>
                val b = o2 as Map.Entry<String, *>

                val aSpecial = a.key.isSpecialSymbol()
                val bSpecial = b.key.isSpecialSymbol()

                when {
                    aSpecial && !bSpecial -> 1
                    !aSpecial && bSpecial -> -1
                    else -> collator.compare(a.key, b.key)
                }
            }

            else -> {
                val a = o1 as Map.Entry<String, *>
                val b = o2 as Map.Entry<String, *>

                val aSpecial = a.key.isSpecialSymbol()
                val bSpecial = b.key.isSpecialSymbol()

                when {
                    aSpecial && !bSpecial -> 1
                    !aSpecial && bSpecial -> -1
                    else -> collator.compare(a.key, b.key)
                }
            }
        }
    }
}
