/*
 * Orders either string-keyed map entries (sort kinds 0, 2 and any other) or DialPadItems (kind 1)
 * with the supplied Collator. Entries whose key, or whose name's initial, passes isAmpersandOrHash
 * are placed after all other entries. The caller must pass elements that match sortKind, since
 * each branch casts unchecked and a wrong type throws ClassCastException.
 */
package com.MiviLix.viewModel

import app.dialer.model.DialPadItem
import com.MiviLix.extensions.getContactInitial
import com.MiviLix.utility.isAmpersandOrHash
import java.text.Collator

class SortComparator(
    private val collator: Collator,
    private val sortKind: Int
) : (Any?, Any?) -> Int {

    override fun invoke(o1: Any?, o2: Any?): Int {
        return when (sortKind) {

            0 -> {
                val a = o1 as Map.Entry<String, *>
                val b = o2 as Map.Entry<String, *>

                // When both entries are special, or neither is, the collator decides between them.
                val aSpecial = isAmpersandOrHash(a.key)
                val bSpecial = isAmpersandOrHash(b.key)

                when {
                    aSpecial && !bSpecial -> 1
                    !aSpecial && bSpecial -> -1
                    else -> collator.compare(a.key, b.key)
                }
            }

            1 -> {
                val a = o1 as DialPadItem
                val b = o2 as DialPadItem

                // Only the initial from getContactInitial decides whether an item is special, not
                // the full name.
                val aInit = getContactInitial(a.name)
                val bInit = getContactInitial(b.name)

                val aSpecial = isAmpersandOrHash(aInit)
                val bSpecial = isAmpersandOrHash(bInit)

                when {
                    aSpecial && !bSpecial -> 1
                    !aSpecial && bSpecial -> -1
                    else -> {
                        val nameCompare = collator.compare(a.name, b.name)
                        // Names the collator treats as equal are ordered by plain
                        // String.compareTo, so distinct names still get a fixed order.
                        if (nameCompare != 0) nameCompare
                        else a.name.compareTo(b.name)
                    }
                }
            }

            // Kind 2 and the else branch apply the same rule as kind 0.
            2 -> {
                val a = o1 as Map.Entry<String, *>
                val b = o2 as Map.Entry<String, *>

                val aSpecial = isAmpersandOrHash(a.key)
                val bSpecial = isAmpersandOrHash(b.key)

                when {
                    aSpecial && !bSpecial -> 1
                    !aSpecial && bSpecial -> -1
                    else -> collator.compare(a.key, b.key)
                }
            }

            else -> {
                val a = o1 as Map.Entry<String, *>
                val b = o2 as Map.Entry<String, *>

                val aSpecial = isAmpersandOrHash(a.key)
                val bSpecial = isAmpersandOrHash(b.key)

                when {
                    aSpecial && !bSpecial -> 1
                    !aSpecial && bSpecial -> -1
                    else -> collator.compare(a.key, b.key)
                }
            }
        }
    }
}
