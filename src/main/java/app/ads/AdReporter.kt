package app.ads

object AdReporter {


    /**
     * This is a linear search over the shared list with no locking; concurrent calls for a new id
     * could add two trackers for it.
     */
    fun getTracker(adId: String):AdEventTracker {
        val adEventTracker = AdGlobalState.trackers.find { it->it.adId==adId }
        return adEventTracker ?: run {
            val newEventTracker = AdEventTracker(adId)
            AdGlobalState.trackers.add(newEventTracker)
            newEventTracker
        }
    }

    fun reportAdInfo(adFormat:AdFormat,adId:String,adNetwork: AdNetwork, placement:String, adNo:Int) {
        // When tracking is disabled, nothing is sent and no tracker is created.
        if(!AdGlobalState.enabled) {
            return
        }

        val eventTracker = getTracker(adId)
        val userId = AdGlobalState.userID
        val appPackage = AdGlobalState.appPackage
        val userCountry = AdGlobalState.country
        val userState = AdGlobalState.state
        val sessionNo = AdGlobalState.sessionNo

        // These global values are copied onto the tracker, which later trackEvent calls on it rely
        // on being set.
        eventTracker.appPackage = appPackage
        eventTracker.country = userCountry
        eventTracker.state = userState
        eventTracker.adNetwork = adNetwork


        val adId = eventTracker.adId
        val eventType = AdEventType.Impression
        AdLog.log("${eventTracker.adId}------${eventType}--")
        // This only records Impression as the type; eventNo is not incremented here, so it sends
        // whatever trackEvent last left, which is 0 for a new ad.
        eventTracker.eventType = eventType

        val url = "https://adserver.example/index.php/v1/User_Master/addAdInfo"
        val client = HttpClientHolder.get()
        val appId = eventTracker.appPackage
        val country = eventTracker.country
        val state = eventTracker.state
        val adFormat = adFormat.code
        val adNetwork = eventTracker.adNetwork.code
        val eventNo = eventTracker.eventNo
        val eventTypeCode = eventType.code
        val timestamp = java.time.Instant.now().toString()
        val callback = LambdaDispatch(1)
        val formBuilder = okhttp3.n0()
        formBuilder.a("ad_id", adId)
        formBuilder.a("user_id", userId)
        formBuilder.a("app_id", appId)
        formBuilder.a("session_no", sessionNo.toString())
        formBuilder.a("country", country)
        formBuilder.a("state", state)
        formBuilder.a("ad_no", adNo.toString())
        formBuilder.a("ad_format", adFormat.toString())
        formBuilder.a("ad_network", adNetwork.toString())
        formBuilder.a("placement", placement)
        formBuilder.a("event_no", eventNo.toString())
        formBuilder.a("event_type", eventTypeCode.toString())
        formBuilder.a("timestamp", timestamp)
        val formBody = formBuilder.b()
        val requestBuilder = okhttp3.l1()
        requestBuilder.f(url)
        requestBuilder.d("POST", formBody)
        val request = requestBuilder.a()
        // The request is fire-and-forget; LambdaDispatch(1) discards the result.
        client.client.v(request)
            .e(ReportCallback(callback))
    }
}
