/*
 * Keeps one event tracker per ad id in a shared list and reports an ad's details to the ad server
 * as an impression. reportAdInfo copies app, region and network data onto the tracker, then posts
 * them asynchronously; later events for that ad go through the tracker's trackEvent.
 */
package app.ads

import com.Dorvoto.Constant.AdFormat
import com.Dorvoto.Constant.AdNetwork

object AdReporter {


    /**
     * Returns the first tracker whose adId matches, else creates, stores and returns one, so
     * repeat calls share one event counter.
     */
    fun getTracker(adId: String):AdEventTracker {
        val adEventTracker = DorvotoGlobalState.trackers.find { it->it.adId==adId }
        return adEventTracker ?: run {
            val newEventTracker = AdEventTracker(adId)
            DorvotoGlobalState.trackers.add(newEventTracker)
            newEventTracker
        }
    }

    fun reportAdInfo(adFormat:AdFormat,adId:String,adNetwork: AdNetwork, placement:String, adNo:Int) {
        // Nothing is tracked, created or sent while enableQwings is off.
        if(!DorvotoGlobalState.enableQwings) {
            return
        }

        val eventTracker = getTracker(adId)
        val userId = DorvotoGlobalState.androidId
        val appPackage = DorvotoGlobalState.appPackage
        val userCountry = DorvotoGlobalState.country
        val userState = DorvotoGlobalState.state
        val sessionNo = DorvotoGlobalState.sessionCount

        // These lateinit fields are read back below, so assigning them first keeps the form build
        // from throwing.
        eventTracker.appPackage = appPackage
        eventTracker.country = userCountry
        eventTracker.state = userState
        eventTracker.adNetwork = adNetwork


        val adId = eventTracker.adId
        val eventType = AdAction.Impression
        AdLog.log("${eventTracker.adId}------${eventType}--")
        // Resetting to Impression means onAppForegrounded reports a resume only after a later home
        // press.
        eventTracker.eventType = eventType

        val url = serverUrl("https://adserver.example/index.php/v1/User_Master/addAdInfo")
        val client = HttpClientHolder.getInstance()
        val appId = eventTracker.appPackage
        val country = eventTracker.country
        val state = eventTracker.state
        val adFormat = adFormat.value
        val adNetwork = eventTracker.adNetwork.value
        // eventNo is read, not incremented, so a new tracker reports 0 and the count grows only
        // through trackEvent.
        val eventNo = eventTracker.eventNo
        val eventTypeCode = eventType.code
        val timestamp = java.time.Instant.now().toString()
        // Kind 1 discards the outcome, so a failed post is not retried.
        val callback = LambdaDispatch(1)
        val formBuilder = okhttp3.FormBody.Builder()
        formBuilder.add("ad_id", adId)
        formBuilder.add("user_id", userId)
        formBuilder.add("app_id", appId)
        formBuilder.add("session_no", sessionNo.toString())
        formBuilder.add("country", country)
        formBuilder.add("state", state)
        formBuilder.add("ad_no", adNo.toString())
        formBuilder.add("ad_format", adFormat.toString())
        formBuilder.add("ad_network", adNetwork.toString())
        formBuilder.add("placement", placement)
        formBuilder.add("event_no", eventNo.toString())
        formBuilder.add("event_type", eventTypeCode.toString())
        formBuilder.add("timestamp", timestamp)
        val formBody = formBuilder.build()
        val requestBuilder = okhttp3.Request.Builder()
        requestBuilder.url(url)
        requestBuilder.method("POST", formBody)
        val request = requestBuilder.build()
        client.client.newCall(request)
            .enqueue(ReportCallback(callback))
    }
}
