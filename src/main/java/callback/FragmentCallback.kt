package callback

/** The name RecentCallsFragment gives the recents adapter's owner interface. */
typealias FragmentCallback = listener.ItemCallbacks
