package app.ads

import com.Dorvoto.Constant.AdNetwork

/**
 * One tracker per adId; AdReporter reuses it so eventNo keeps counting across events for the same
 * ad.
 */
class AdEventTracker(val adId: String) {

    var eventType = AdAction.Impression
    var eventNo = 0

    var sent = false

    /**
     * These lateinit fields throw if read before AdReporter.reportAdInfo has filled them.
     */
    lateinit var appPackage:String
    lateinit var country:String
    lateinit var state:String
    lateinit var adNetwork: AdNetwork


    fun trackEvent(eventType:AdAction) {
        AdLog.log("${adId}------${eventType}")
        // An empty id is logged but never sent, and eventNo is not advanced.
        if(adId.isEmpty()) {
            return
        }

        this.eventType = eventType
        // eventNo is incremented before it is sent, so the first event reported for an ad carries
        // 1.
        eventNo++

        val url = serverUrl("https://adserver.example/index.php/v1/User_Master/addAdEvent")
        val client = HttpClientHolder.getInstance()
        // The fields are snapshotted into locals so the form holds the values from the moment of
        // the call.
        val adId = adId
        val eventNo = eventNo
        val eventType = eventType.code
        val timestamp = java.time.Instant.now().toString()
        val callback = LambdaDispatch(0)
        val formBuilder = okhttp3.FormBody.Builder()
        formBuilder.add("ad_id", adId)
        formBuilder.add("event_no", eventNo.toString())
        formBuilder.add("event_type", eventType.toString())
        formBuilder.add("timestamp", timestamp)
        val formBody = formBuilder.build()
        val requestBuilder = okhttp3.Request.Builder()
        requestBuilder.url(url)
        requestBuilder.method("POST", formBody)
        val request = requestBuilder.build()
        // The request is enqueued asynchronously; the outcome goes only to the no-op
        // LambdaDispatch(0), so failures are dropped.
        client.client.newCall(request)
            .enqueue(ReportCallback(callback))
    }

    /**
     * The ad's window lost focus, as when Home or Recents is pressed over it; reported once per
     * leave, and never after the ad's dismissal was sent.
     */
    fun onAppBackgrounded() {
        if (!sent) trackEvent(AdAction.HomePress)
    }

    /**
     * The ad's window has focus again. A resume is reported only when nothing has reported one
     * since the leave (focus taken without a pause, e.g. by the notification shade).
     */
    fun onAppForegrounded() {
        if (!sent && eventType == AdAction.HomePress) trackEvent(AdAction.AdResume)
    }
}
