package dialogs

/** The host AudioRouteDialog reports to (it casts it back to CallActivity to change the route). */
interface CallFetchCallback

/** CallActivity as the audio-route picker's host. */
interface AudioRouteListener : CallFetchCallback {
    /**
     * The only member; route changes go through the cast to CallActivity.
     */
    fun onAudioRouteDismissed()
}
