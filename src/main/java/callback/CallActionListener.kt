package callback

import listener.CallResponseListener

/** What CallActivity hears from the dialogs it opens, and the host type its answer styles keep. */
interface CallActionListener : CallResponseListener {
    /**
     * These come on top of the CallResponseListener callbacks this interface inherits.
     */
    fun onCallDialogDismissed()
    fun onConferenceDismissed()
}
