package listener

/**
 * The owner of a recents list (RecentCallsFragment): the adapter hands row taps and the menu's
 * call action back to it.
 */
interface ItemCallbacks
