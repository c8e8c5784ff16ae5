@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads

import items.SortableItem

// kind selects which of the merged lambda bodies runs
class LambdaDispatch(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * The casts run only for their check: each branch throws ClassCastException if the argument
     * types don't match the branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // Branches 0 and 1 take the success flag and message from ReportCallback and ignore them;
        // the result is always Unit.
        0 -> Unit.also { first as Boolean; second as String }
        1 -> Unit.also { first as Boolean; second as String }
        2 -> run { first as SortableItem; second as SortableItem
            // Orders two items ascending by sortIndex, so index 2 fits a comparator slot.
            first.sortIndex().compareTo(second.sortIndex())
        }
        // Joins context elements into a comma-separated string: an empty accumulator yields just
        // the element, so "" then A then B gives "A, B".
        3 -> run { first as String; second as kotlin.coroutines.CoroutineContext.Element
            (if (((first as kotlin.CharSequence).length == 0)) second.toString() else ((first as kotlin.CharSequence).toString() + ", " + second))
        }
        // CombinedContext is internal to the standard library, hence the file-level suppression
        else -> run { first as kotlin.coroutines.CoroutineContext; second as kotlin.coroutines.CoroutineContext.Element
            // Drops any existing element with the same key first, so the new element replaces it
            // instead of duplicating it.
            val removed = (first).minusKey((second).key)
            if ((removed === kotlin.coroutines.EmptyCoroutineContext))
                second
            else {
                // The interceptor is pulled out and re-added last so it always stays outermost,
                // where lookups find it fastest.
                val interceptor = removed[kotlin.coroutines.ContinuationInterceptor]
                if ((interceptor == null))
                    (kotlin.coroutines.CombinedContext(removed, second))
                else {
                    // If only the interceptor was left, the result pairs the new element with it
                    // and no empty context is nested.
                    val left = (removed).minusKey(kotlin.coroutines.ContinuationInterceptor)
                    if ((left === kotlin.coroutines.EmptyCoroutineContext))
                        (kotlin.coroutines.CombinedContext(second, interceptor))
                    else
                        (kotlin.coroutines.CombinedContext(kotlin.coroutines.CombinedContext(left, second), interceptor))
                }
            }
        }
    }
}
