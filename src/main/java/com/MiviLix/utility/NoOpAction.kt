package com.MiviLix.utility

/**
 * Merged no-argument lambda class that captures nothing; kind picks the body. Only kind 2 is used:
 * the callback after setDefaultContactNumber saved the default numbers, which has nothing left to
 * do.
 */
class NoOpAction(private val kind: Int) : () -> Unit {
    /**
     * Empty for every kind; kind is never read.
     */
    override fun invoke() {
    }
}
