package app.functions

/**
 * Empty Triple Function returns null
 */
internal object EmptyTripleFunction : (Any?, Any?, Any?) -> Any? {

    /**
     * Ignores all three arguments and returns null for every call.
     */
    override fun invoke(a: Any?, b: Any?, c: Any?) = null

}
