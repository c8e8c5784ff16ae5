package androidx.room

/**
 * Merged no-argument lambda class that captures nothing; kind picks the body. Only kind 2 is used:
 * the callback after setDefaultContactNumber saved the default numbers, which has nothing left to
 * do.
 */
class u1_2(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
