package app.ads

/**
 * The ad tracking state shared by the Application, the ad managers and the reports: the trackers of
 * the ads shown, whether reports are on (the ad config's enableQwings), and the values every
 * report carries.
 */
object DorvotoGlobalState {
    /**
     * One list shared by every ad manager.
     */
    val trackers = ArrayList<AdEventTracker>()
    var enableQwings = false
    var appPackage = ""
    var sessionCount = 0
    var androidId = ""
    /**
     * Reports carry UNK here until country and state are set.
     */
    var country = "UNK"
    var state = "UNK"
}
