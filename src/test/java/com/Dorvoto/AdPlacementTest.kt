package com.Dorvoto

import android.content.pm.ApplicationInfo
import android.os.Looper
import android.telecom.Call
import android.view.View
import com.Dorvoto.Constant.AdFormat
import com.MiviLix.activity.CallDialogActivity
import com.MiviLix.activity.MainActivity
import com.MiviLix.activity.ContactScreenTest
import com.MiviLix.activity.SplashActivity
import com.MiviLix.activity.addContact
import com.MiviLix.activity.app
import com.MiviLix.activity.openDetail
import com.MiviLix.launch
import com.MiviLix.utility.VersionUtils
import com.MiviLix.utility.getPreferences
import com.MiviLix.service.Telecom
import com.MiviLix.service.awaitStarted
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog

/** Job 20: a loaded banner and a loaded native ad end up in the screens that show them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AdPlacementTest : ContactScreenTest() {
    // Every field is given: Gson leaves out Kotlin's defaults.
    private val config = """{"version":"1.3","enableQwings":false,
        "banner":{"adunits":[{"id":"banner-unit","slab":0,"adFormat":1,"adNetwork":1,"sessionThreshold":0,"adunitCap":-1}]},
        "native":{"adunits":[{"id":"native-unit","slab":0,"adNetwork":1,"sessionThreshold":0,"adunitCap":-1}]}}"""

    /**
     * A format counts as loaded when a log line under its tag ends in "onLoaded".
     */
    private fun loaded(tag: String) = ShadowLog.getLogsForTag(tag).any { it.msg.endsWith("onLoaded") }

    @Before
    fun debuggableBuildOnWifi() {
        // Marks the app debuggable; the next line records no installer, so it counts as installed
        // by hand.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null) // installed by hand
        onWifi(app)
        // A process where the app's screens were not opened (the flag lives as long as the process).
        SplashActivity::class.java.getDeclaredField("isAppOpen").apply { isAccessible = true }.setBoolean(null, false)
    }

    /** The managers live as long as the process; this process goes on to other tests. */
    @After
    fun forgetTheManagers() {
        Dorvoto.resetDorvoto()
        // bannerManager is cleared by reflection too, so the next test in this process starts
        // without this test's banner.
        Dorvoto::class.java.getDeclaredField("bannerManager").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theContactDetailScreenPlacesALoadedBannerAndHidesItsShimmer() {
        // Only the banner format is started, from the inline config rather than from remote
        // config.
        Dorvoto.initialize(app, config, listOf(AdFormat.Banner), null)
        // The banner is loaded before the screen opens, so the screen places an ad already in
        // hand.
        waitFor { loaded("dorvoto_banner") }
        val detail = openDetail(addContact("Ann", "Lee", "555 0199"))
        waitFor { detail.binding.shimmerViewContainer.visibility == View.GONE }
        assertTrue(detail.binding.bannerContainer.getChildAt(0) is AdView)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(detail.binding.bannerContainer, detail.binding.adsHolder).map { it.visibility })
    }

    /**
     * A phone-sized screen, 411 by 891 dp at 420 dpi, so the height check has a real screen to
     * compare against.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-420dpi")
    fun thePostCallCardPlacesTheNativeAdLoadedOnTheCall() {
        // The config comes through remote config, and the wait confirms MainActivity saved it
        // before a call arrives.
        publishRemoteConfig(VersionUtils.KEY_ADS_DATA to config)
        launch(MainActivity::class.java)
        waitFor { app.getPreferences().getAdsData() == config }
        val telecom = Telecom()
        // The native ad has to load while the call is ringing, before the call ends.
        telecom.send("c1", Call.STATE_RINGING, "5550100")
        waitFor { loaded("dorvoto_native") }
        // A missed incoming call; its disconnect starts the post-call card.
        telecom.send("c1", Call.STATE_DISCONNECTED, "5550100", reason = "INCOMING_MISSED")
        val intent = awaitStarted(CallDialogActivity::class.java)
        // Robolectric does not start the recorded activity on its own, so the intent is built into
        // one here.
        val card = Robolectric.buildActivity(CallDialogActivity::class.java, intent).setup().get()
        assertTrue(card.binding.nativeContainer.getChildAt(0) is NativeAdView)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(card.binding.nativeContainer, card.binding.nativeAds).map { it.visibility })
        // Lets pending main-thread work, including layout, run before the bounds below are read.
        shadowOf(Looper.getMainLooper()).idle()
        with(card.binding) { // the card holds together: the ad below the actions, the card shorter than the screen
            // The ad's top at or below the actions' bottom means the two do not overlap.
            assertTrue("ad at ${nativeAds.top}, actions end at ${llBottom.bottom}", nativeAds.top >= llBottom.bottom)
            assertTrue("card ${clDialogView.height} of ${main.height}", clDialogView.height < main.height)
        }
    }
}
