package com.MiviLix.adapter

import app.dialer.model.PhoneNumber

/**
 * Receives the numbers picked in the block / unblock dialog of the favourites list (kind 2) and
 * blocks or unblocks them.
 */
class BlockResultCallback(
    private val isBlocked: Boolean,
    private val adapter: FavContactAdapter,
    private val kind: Int
) : (LinkedHashSet<PhoneNumber>) -> Unit {
    override fun invoke(numbers: LinkedHashSet<PhoneNumber>) {
        // Runs once the dialog returns its picked numbers. An empty set is passed on as it is.
        FavContactAdapter.handleBlockResult(isBlocked, adapter, numbers)
    }
}
