package com.Dorvoto

import android.app.Activity
import android.view.KeyEvent
import org.robolectric.RuntimeEnvironment
import app.ads.AdReporter
import app.ads.DorvotoGlobalState
import app.ads.GeoCountryCallback
import app.ads.HttpClientHolder
import com.Dorvoto.Constant.AdFormat
import com.Dorvoto.Constant.AdNetwork
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyApplicationTest {
    private val server = MockWebServer()

    @Before
    fun setUp() = prepareStart(server)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun startCountsTheSessionAndSavesCountryAndStateFromTheLookup() {
        // The first reply answers the public-IP query, the second the country lookup for that IP.
        server.enqueue(MockResponse().setBody("""{"ip":"203.0.113.7"}"""))
        server.enqueue(MockResponse().setBody("""{"country":"IN","region":"Gujarat"}"""))
        val app = RuntimeEnvironment.getApplication() as MyApplication

        // The second path embeds the IP from the first reply.
        assertEquals("/?format=json", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        assertEquals("/203.0.113.7/json", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        // The lookup completes off the main thread, so the saved values are checked only once the
        // state has arrived.
        waitFor { DorvotoGlobalState.state == "Gujarat" }
        assertEquals("IN", com.Dorvoto.Qwings.Preference.getCountry(app))
        assertEquals("Gujarat", com.Dorvoto.Qwings.Preference.getState(app))
        assertEquals("IN", DorvotoGlobalState.country)
        assertEquals(1, com.Dorvoto.Utility.Preference.getSession_count(app))
        assertEquals(1, DorvotoGlobalState.sessionCount)
        // This is the ANDROID_ID set in prepareStart.
        assertEquals("a1b2c3d4", DorvotoGlobalState.androidId)
        assertEquals(app.packageName, DorvotoGlobalState.appPackage)
    }

    @Test
    fun failedLookupLeavesCountryAndStateUnknown() {
        server.enqueue(MockResponse().setResponseCode(500))
        val app = RuntimeEnvironment.getApplication() as MyApplication

        server.takeRequest(10, TimeUnit.SECONDS)
        // With no call left running, any follow-up lookup would already have been sent. A count of
        // 1 shows none was.
        waitFor { HttpClientHolder.getInstance().client.dispatcher.runningCallsCount() == 0 }
        assertEquals(1, server.requestCount)
        assertEquals("UNK", com.Dorvoto.Qwings.Preference.getCountry(app))
        assertEquals("UNK", com.Dorvoto.Qwings.Preference.getState(app))
    }

    @Test
    fun aCountryReplyWithoutARegionIsHandedOnAsAFailedLookup() {
        val client = HttpClientHolder.getInstance().client
        val request = Request.Builder().url(server.url("/203.0.113.7/json")).build()
        // The reply is built by hand and given straight to the callback, with no request sent.
        val reply = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("""{"country":"IN"}""".toResponseBody()).build()
        // Starting non-null shows the callback really was called with null.
        var region: Pair<String, String>? = "IN" to "Gujarat"
        GeoCountryCallback { region = it }.onResponse(client.newCall(request), reply)
        assertNull(region)
    }

    @Test
    fun backKeyAndFocusLossOnAnAdScreenReachTheTrackers() {
        server.enqueue(MockResponse().setResponseCode(500))
        RuntimeEnvironment.getApplication() as MyApplication
        // Qwings reporting must be on for ad events to be sent.
        DorvotoGlobalState.enableQwings = true
        // Registers "ad-1" as the current ad, so the screen events below are reported against it.
        AdReporter.reportAdInfo(AdFormat.Interstitial, "ad-1", AdNetwork.AdMob, "Test", 1)
        // Not one of the app's screens, as an ad's own screen is not.
        val adScreen = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Focus loss and the back key each produce their own addAdEvent for ad-1, with types 4 and
        // 5.
        adScreen.window.callback.onWindowFocusChanged(false)
        adScreen.window.callback.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))

        server.awaitRequest("addAdEvent", "ad_id=ad-1", "event_type=4")
        server.awaitRequest("addAdEvent", "ad_id=ad-1", "event_type=5")
    }
}
