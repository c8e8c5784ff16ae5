/*
 * Runs the SDK end to end under Robolectric. A MockWebServer answers the SDK's network calls, and
 * before each test the application is marked as hand-installed and on Wi-Fi. Each test then calls
 * Dorvoto.initialize and Dorvoto.showInterstitial, and checks the listener callbacks and the
 * requests that reach the server. Dorvoto's state lasts for the whole process, so the refusal test
 * turns ads back on by reflection; later tests in the same process can then load and show.
 */
package com.Dorvoto

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import com.Dorvoto.Constant.AdFormat
import com.Dorvoto.Interstitial.InterstitialCallBack
import com.Dorvoto.Interstitial.InterstitialErrors
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DorvotoTest {
    /**
     * A fresh server for each test: setUp passes it to prepareStart, and tearDown shuts it down
     * afterwards.
     */
    private val server = MockWebServer()
    private lateinit var app: MyApplication

    // Every field is given: the config is read with Gson, which leaves out Kotlin's defaults.
    private val config = """{"version":"1.3","enableQwings":true,"interstitial":{"loadSbs":false,
        "minInterval":0,"minEngagement":-1,"adFormatSessionCap":1,"adFormatDailyCap":-1,"maxAdFreeInterval":-1,
        "adunits":[{"id":"inter-unit","slab":0,"adNetwork":1,"sessionThreshold":0,"adunitCap":-1}]}}"""

    /**
     * waitFor polls complete and messages, so they are volatile or synchronized. Values written on
     * another thread are then seen when polled.
     */
    private class InitResult : DorvotoInitListner {
        var failed: DorvotoInitErrors? = null
        @Volatile var complete = false
        val messages = java.util.Collections.synchronizedList(mutableListOf<String>())
        override fun onSubSdkInitUpdate(message: String) { messages += message }
        override fun onInitComplete() { complete = true }
        override fun onInitFailed(errors: DorvotoInitErrors) { failed = errors }
    }

    /**
     * Flattens every interstitial callback into one ordered list, so a test can assert the whole
     * sequence in one check. An eligibility answer is added only when it is negative, with the
     * error folded into a string.
     */
    private class ShowResult : InterstitialCallBack {
        val events = mutableListOf<Any>()
        override fun onShow() { events += "shown" }
        override fun onFailed(errorType: InterstitialErrors) { events += errorType }
        override fun onOverrideShow() { events += "override" }
        override fun onEligibilityCheck(canShow: Boolean, errorType: InterstitialErrors?) {
            if (!canShow) events += "not eligible: $errorType"
        }
    }

    @Before
    fun setUp() {
        prepareStart(server)
        // MockWebServer serves queued responses in order, so where this 500 sits in the queue
        // decides which request fails.
        server.enqueue(MockResponse().setResponseCode(500)) // the public-IP lookup at start
        app = RuntimeEnvironment.getApplication() as MyApplication
        // Installed by hand (not from the Play store), on Wi-Fi.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun initializeIsRefusedUnlessPlayInstalledOrDebuggableAndForOtherConfigVersions() {
        // Clears only the debuggable bit and keeps the other flags, so neither the store condition
        // nor the debug condition holds.
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        val refused = InitResult()
        Dorvoto.initialize(app, config, listOf(AdFormat.Interstitial), refused)
        assertEquals(DorvotoInitErrors.APP_NOT_DOWNLOADED_FROM_STORE, refused.failed)
        val result = ShowResult()
        // After a refused init, showInterstitial does not call onFailed. It answers through
        // onEligibilityCheck with ADS_DISABLED, so the list holds that one string.
        Dorvoto.showInterstitial(Robolectric.buildActivity(Activity::class.java).setup().get(), result)
        assertEquals(listOf<Any>("not eligible: ${InterstitialErrors.ADS_DISABLED}"), result.events)

        // With the Play store package set as installer, the install check passes, so the next
        // refusal can only come from the version.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val oldVersion = InitResult()
        // Only the quoted version value changes, and "1.2" is refused.
        Dorvoto.initialize(app, config.replace("\"1.3\"", "\"1.2\""), listOf(AdFormat.Interstitial), oldVersion)
        assertEquals(DorvotoInitErrors.JSON_VERSION_NOT_COMPATIBLE, oldVersion.failed)

        // The refusal disables ads for the process; this process goes on to other tests.
        Dorvoto::class.java.getDeclaredField("isAdsEnabled").apply { isAccessible = true }.setBoolean(null, true)
    }

    @Test
    fun debuggableBuildShowsAnInterstitialWithinItsSessionCapAndReportsIt() {
        // The debuggable bit lets initialize go on despite the hand install.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val init = InitResult()
        Dorvoto.initialize(app, config, listOf(AdFormat.Interstitial), init)
        // Waits for both init completion and a log line ending in onLoaded, so an ad is ready
        // before the first show.
        waitFor { init.complete && ShadowLog.getLogsForTag("dorvoto_interstitial").any { it.msg.endsWith("onLoaded") } }
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

        val first = ShowResult()
        Dorvoto.showInterstitial(screen, first)
        assertEquals(listOf<Any>("shown"), first.events)
        val impression = server.awaitRequest("addAdInfo", "ad_format=3", "ad_network=1", "placement=Activity")
        // The impression request carries the ad id, and the dismissal event must repeat it. The
        // regex takes the word characters after ad_id=.
        val adId = Regex("ad_id=(\\w+)").find(impression)!!.groupValues[1]
        server.awaitRequest("addAdEvent", "ad_id=$adId", "event_no=1", "event_type=3") // dismissed

        val second = ShowResult()
        Dorvoto.showInterstitial(screen, second)
        // adFormatSessionCap is 1 in the config, so the second show in the same session fails with
        // ADFORMAT_CAP_REACHED.
        assertEquals(listOf<Any>(InterstitialErrors.ADFORMAT_CAP_REACHED), second.events)
    }

    @Test
    fun aMissingMaxKeyLeavesIronSourceStartingAndInitCompletes() {
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // The config has no Max key, and an ironsourceAppID is inserted before version. The Max
        // start therefore fails while IronSource's still runs and reports.
        val units = """"adunits":[{"id":"max-unit","slab":0,"adNetwork":2,"sessionThreshold":0,"adunitCap":-1},
            {"id":"is-unit","slab":1,"adNetwork":3,"sessionThreshold":0,"adunitCap":-1}]"""
        val init = InitResult()
        // The pattern runs from "adunits" to the last ] on its line, which closes the array, so
        // the whole unit list is swapped out.
        Dorvoto.initialize(app, config.replace(Regex("\"adunits\":\\[.*]"), units)
            .replace("{\"version\"", "{\"ironsourceAppID\":\"is-app\",\"version\""), emptyList(), init)
        waitFor { init.complete }
        // Only Max and IronSource messages are compared, in order of arrival, so other sub-SDK
        // updates leave the result unchanged.
        assertEquals(listOf(DorvotoInitErrors.MAX_INIT_FAILED_NO_KEY.message, DorvotoInitErrors.IRONSOURCE_INIT_SUCCESSFULLY_TEST_MODE.message),
            init.messages.filter { "Max" in it || "IronSource" in it })
    }
}
