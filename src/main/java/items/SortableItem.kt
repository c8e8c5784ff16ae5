package items

/**
 * An item ordered by its sort index (LambdaDispatch kind 2 compares two of them).
 */
interface SortableItem {
    /**
     * The value that LambdaDispatch kind 2 compares two items by.
     */
    fun sortIndex(): Int
}
