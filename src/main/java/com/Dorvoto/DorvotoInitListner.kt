package com.Dorvoto

/**
 * What Dorvoto.initialize reports: each ad network's start, the end of the start calls, or why
 * nothing was started.
 */
interface DorvotoInitListner {
    /**
     * message is plain text, one update for each ad network started or skipped.
     */
    fun onSubSdkInitUpdate(message: String)
    fun onInitComplete()
    fun onInitFailed(errors: DorvotoInitErrors)
}
