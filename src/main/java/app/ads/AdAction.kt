package app.ads

/**
 * The ad events reported to the ad server; code is the event_type sent.
 */
enum class AdAction(val code: Int) {
    /**
     * The codes are sent to the ad server as they are, so changing a number changes what reports
     * mean.
     */
    Impression(1),
    Click(2),
    Dismiss(3),
    HomePress(4),
    BackPress(5),
    AdPause(6),
    AdResume(7)
}
