/*
 * Searches a character sequence for the first occurrence, at or after a start index, of any given
 * delimiter, called as a two-argument function with the sequence and the start index.
 */
package com.MiviLix.fragment

// Kind 1 finds the next of the given chars; any other kind finds the next of the given strings.
// Both return the match as (index, length), or null when nothing matches.
class RangeSearchLambda(private val kind: Int, private val target: Any) : Any(), Function2<Any?, Any?, Any?> {
    override fun invoke(sequence: Any?, startIndex: Any?): Any? {
        return when (kind) {
            1 -> (sequence as CharSequence).indexOfAny(
                target as CharArray,
                startIndex as Int,
                false,
            ).takeIf { it >= 0 }?.let { Pair(it, 1) }
            else -> {
                val offset = startIndex as Int
                val charSequence = sequence as CharSequence
                @Suppress("UNCHECKED_CAST")
                val strings = target as List<String>
                val lastIndex = charSequence.length

                // One delimiter uses a plain indexOf. With several, each position tries them in
                // list order, so ["a", "ab"] on "ab" matches "a" at 0 with length 1.
                val result: Pair<Int, String>? = if (strings.size == 1) {
                    val delim = strings[0]
                    charSequence.indexOf(delim, offset, false).takeIf { it >= 0 }?.let { Pair(it, delim) }
                } else {
                    // A negative start is treated as 0, and a start past the end finds nothing.
                    val safeOffset = if (offset < 0) 0 else offset
                    var searchStart = safeOffset
                    var found: Pair<Int, String>? = null
                    if (safeOffset <= lastIndex) {
                        while (true) {
                            val match = strings.firstOrNull { delimiter ->
                                delimiter.regionMatches(0, charSequence, searchStart, delimiter.length, false)
                            }
                            if (match != null) {
                                found = Pair(searchStart, match)
                                break
                            }
                            // The position equal to the length is also tried, where only an empty
                            // delimiter can match, and then the scan stops.
                            if (searchStart == lastIndex) break
                            searchStart++
                        }
                    }
                    found
                }
                // The matched delimiter becomes its length, giving the (index, length) result.
                result?.let { Pair(it.first, it.second.length) }
            }
        }
    }
}
