package app.ads

/**
 * One tracker per adId; AdReporter reuses it so eventNo keeps counting across events for the same
 * ad.
 */
class AdEventTracker(val adId: String) {

    var eventType = AdEventType.Impression
    var eventNo = 0

    var sent = false

    /**
     * These lateinit fields throw if read before AdReporter.reportAdInfo has filled them.
     */
    lateinit var appPackage:String
    lateinit var country:String
    lateinit var state:String
    lateinit var adNetwork: AdNetwork


    fun trackEvent(eventType:AdEventType) {
        AdLog.log("${adId}------${eventType}")
        // An empty id is logged but never sent, and eventNo is not advanced.
        if(adId.isEmpty()) {
            return
        }

        this.eventType = eventType
        // eventNo is incremented before it is sent, so the first event reported for an ad carries
        // 1.
        eventNo++

        val url = "https://adserver.example/index.php/v1/User_Master/addAdEvent"
        val client = HttpClientHolder.get()
        // The fields are snapshotted into locals so the form holds the values from the moment of
        // the call.
        val adId = adId
        val eventNo = eventNo
        val eventType = eventType.code
        val timestamp = java.time.Instant.now().toString()
        val callback = LambdaDispatch(0)
        val formBuilder = okhttp3.n0()
        formBuilder.a("ad_id", adId)
        formBuilder.a("event_no", eventNo.toString())
        formBuilder.a("event_type", eventType.toString())
        formBuilder.a("timestamp", timestamp)
        val formBody = formBuilder.b()
        val requestBuilder = okhttp3.l1()
        requestBuilder.f(url)
        requestBuilder.d("POST", formBody)
        val request = requestBuilder.a()
        // The request is enqueued asynchronously; the outcome goes only to the no-op
        // LambdaDispatch(0), so failures are dropped.
        client.client.v(request)
            .e(ReportCallback(callback))
    }
}
