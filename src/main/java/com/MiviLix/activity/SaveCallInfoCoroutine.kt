package com.MiviLix.activity

/** A reply typed in the quick-message dialog: it is sent to the caller, and the call declined. */
fun SaveCallInfoCoroutine(activity: CallActivity, message: String) {
    // The activity does the sending; this only passes the typed text on.
    activity.sendMessage(message)
}
