/*
 * Tests InterstitialManager's show rules directly, without initializing the SDK. Each test writes
 * counters and timestamps into Preference and builds a manager through manager() or the
 * constructor. It then loads and checks what showAds reports. The session count is set to 1 before
 * every test, which the sessionThreshold case depends on. The daily cap uses stored show counts,
 * and the stored reset time decides whether those counts still apply.
 */
package com.Dorvoto.Interstitial

import android.app.Activity
import com.Dorvoto.Constant.AdUnitStatus
import com.Dorvoto.Dorvoto
import com.Dorvoto.Utility.Preference
import com.Dorvoto.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterstitialManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * One hour in milliseconds, used to set reset times back.
     */
    private val hour = 3_600_000L

    private class ShowResult : InterstitialCallBack {
        val events = mutableListOf<Any>()
        override fun onShow() { events += "shown" }
        override fun onFailed(errorType: InterstitialErrors) { events += errorType }
        override fun onOverrideShow() { events += "override" }
        override fun onEligibilityCheck(canShow: Boolean, errorType: InterstitialErrors?) {}
    }

    /**
     * Every rule is off by default (0 or -1), so each test switches on only the rule it checks.
     * There is a single unit at slab 0.
     */
    private fun manager(
        minInterval: Long = 0, minEngagement: Int = -1, dailyCap: Int = -1, adFreeInterval: Long = -1,
        loadSbs: Boolean = false
    ) = InterstitialManager(context, Interstitial(loadSbs, minInterval, minEngagement, -1, dailyCap, adFreeInterval,
        mutableListOf(InterstitialAdunit("unit", 0, 1))))

    /** Loads the manager's unit (the stand-in answers on the main thread) and shows. */
    private fun InterstitialManager.loadAndShow(): List<Any> {
        loadAds(-1)
        // Waits until the unit leaves Requested, whether it loaded or failed, so showAds sees a
        // settled unit.
        waitFor { interstitialAdUnitManagers[0].status != AdUnitStatus.Requested }
        return ShowResult().also { showAds(screen, it) }.events
    }

    @Before
    fun setUp() = Preference.setSession_count(context, 1)

    @Test
    fun dailyCapCountsShowsOfEarlierSessionsAndOpensAgainAfterADay() {
        Preference.setInter_show_count(context, 2)
        Preference.setLast_inter_reset_time(context, System.currentTimeMillis() - hour)
        // Two shows counted an hour ago already meet a daily cap of 2.
        assertEquals(listOf<Any>(InterstitialErrors.ADFORMAT_DAILY_CAP_REACHED), manager(dailyCap = 2).loadAndShow())

        // Twenty-five hours is more than a day, so the stored count no longer applies. After the
        // show the count is 1: reset, then incremented.
        Preference.setLast_inter_reset_time(context, System.currentTimeMillis() - 25 * hour)
        assertEquals(listOf<Any>("shown"), manager(dailyCap = 2).loadAndShow())
        assertEquals(1, Preference.getInter_show_count(context))
    }

    @Test
    fun intervalAndEngagementHoldTheAdBackUnlessTheAdFreeIntervalHasPassed() {
        // Engagement is cleared first, so the engagement case below doesn't depend on what earlier
        // tests recorded.
        Dorvoto.resetEngagement()
        assertEquals(listOf<Any>(InterstitialErrors.NOT_ENOUGH_TIME_ELAPSED), manager(minInterval = 60).loadAndShow())
        assertEquals(listOf<Any>(InterstitialErrors.NOT_ENOUGH_ENGAGEMENT), manager(minEngagement = 0).loadAndShow())

        // The last show was 120 s ago, more than adFreeInterval 60. The engagement failure
        // therefore turns into onOverrideShow.
        Preference.setLast_inter_show_time(context, System.currentTimeMillis() - 120_000)
        assertEquals(listOf<Any>("override"), manager(minEngagement = 0, adFreeInterval = 60).loadAndShow())

        // The override keeps to the caps: an ad loaded before the daily cap was reached stays unshown.
        val capped = manager(minEngagement = 0, dailyCap = 2, adFreeInterval = 60)
        // The ad loads first, and only then is the count raised to the cap. The override is then
        // skipped and the engagement error stands.
        capped.loadAds(-1)
        waitFor { capped.interstitialAdUnitManagers[0].status == AdUnitStatus.Loaded }
        Preference.setInter_show_count(context, 2)
        Preference.setLast_inter_show_time(context, System.currentTimeMillis() - 120_000)
        assertEquals(listOf<Any>(InterstitialErrors.NOT_ENOUGH_ENGAGEMENT), ShowResult().also { capped.showAds(screen, it) }.events)
    }

    @Test
    fun sequentialLoadingStopsAtAReachedFormatCap() {
        Preference.setInter_show_count(context, 1)
        Preference.setLast_inter_reset_time(context, System.currentTimeMillis())
        // Count 1 with a fresh reset time meets dailyCap 1. Sequential loading checks this before
        // requesting, so the unit stays Ideal with no wait.
        val manager = manager(dailyCap = 1, loadSbs = true)
        manager.loadAds(-1)
        assertEquals(AdUnitStatus.Ideal, manager.interstitialAdUnitManagers[0].status)
    }

    @Test
    fun sequentialLoadingMovesFromARefusedUnitToTheNextSlab() {
        // The "first" unit has sessionThreshold 5 while the session count is 1, so it is refused.
        // The wait passes once the slab-2 unit loads instead.
        val manager = InterstitialManager(context, Interstitial(true, 0, -1, -1, -1, -1, mutableListOf(
            InterstitialAdunit("second", 2, 1), InterstitialAdunit("first", 1, 1, sessionThreshold = 5))))
        manager.loadAds(-1)
        waitFor { manager.interstitialAdUnitManagers[1].status == AdUnitStatus.Loaded }
    }
}
