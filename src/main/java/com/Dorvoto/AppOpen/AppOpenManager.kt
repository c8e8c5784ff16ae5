/*
 * Coordinates every configured app-open ad unit and shows one whenever the whole app returns to
 * the foreground. It builds one unit manager per unit, sorted by slab, and registers itself as a
 * process lifecycle observer. Loading runs on all units at once, or with loadSbs one unit at a
 * time in slab order, where failures hand off to the next higher slab. Showing tries units in slab
 * order and stops at the first one that displays, after checking the ads flag, a pending click,
 * the format cap, the minimum interval and the package. Unit events return through the
 * AppOpenCallBack overrides, which log them, reload after dismiss and report shows and clicks.
 */
package com.Dorvoto.AppOpen

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdAction
import app.ads.AdReporter
import app.ads.AdEventTracker
import app.ads.DorvotoGlobalState
import com.Dorvoto.Dorvoto
import com.Dorvoto.Constant.AdFormat
import com.Dorvoto.Constant.AdNetwork
import com.Dorvoto.Constant.getPlacement
import com.Dorvoto.Constant.isValidPackage
import com.Dorvoto.Constant.logAppOpen
import java.time.Instant

class AppOpenManager(val context: Context, val appOpen: AppOpen) : LifecycleObserver,
    AppOpenCallBack {

    /**
     * Kept in ascending slab order, which both the one-by-one loading and the show loop depend on.
     */
    var appOpenAdUnitManagers: ArrayList<AppOpenAdUnitManager> = arrayListOf()
    var lastRunTime: Instant? = null

    init {
        val sortedAdUnits = appOpen.adunits.sortedBy { it.slab }
        sortedAdUnits.forEach { adunit ->
            appOpenAdUnitManagers.add(AppOpenAdUnitManager(context, adunit))
        }
        // ProcessLifecycleOwner sends ON_RESUME when the app as a whole comes to the foreground,
        // not on every activity change.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Setting this at construction means the first foreground show also waits minInterval
        // seconds.
        lastRunTime = Instant.now()
    }


    override fun onShowFailed(adUnitIndex: Int, errorMessage: String) {
        logAppOpen(adUnitIndex, "onShowFailed----$errorMessage")
    }

    override fun onShowFailed(adUnitIndex: Int, errorType: AppOpenErrors) {
        logAppOpen(adUnitIndex, "onShowFailed----$errorType")
    }

    /**
     * Sums shows across all units; with a cap of 3 and units that have shown 2 and 1, the limit is
     * reached.
     */
    fun isAdFormatCapReachedLimit(): Boolean {
        val sum = appOpenAdUnitManagers.sumOf { it.noOfAdsShown }
        return !(appOpen.adFormatCap == -1 || sum < appOpen.adFormatCap)
    }

    fun isEnoughTimeElapsed(): Boolean {
        if (lastRunTime == null) {
            return true
        } else {
            // The check is strict: after a dismiss at second 0 with a 30-second interval, showing
            // is allowed only after second 30.
            val minIntervalEnabled = lastRunTime!!.plusSeconds(appOpen.minInterval)
                .isBefore(Instant.now())
            return minIntervalEnabled
        }


    }


    fun loadAds(adUnitIndex: Int) {
        if (isAdFormatCapReachedLimit()) {
            // The format-wide failure is reported with slab -1, since no single unit is involved.
            onRequestFailed(-1, AppOpenErrors.ADFORMAT_CAP_REACHED)
            return
        }
        // In one-by-one mode only the unit with the next slab above adUnitIndex is loaded, so
        // passing -1 starts at the lowest slab and a failed unit moves on to the next slab.
        if (appOpen.loadSbs) appOpenAdUnitManagers.firstOrNull { it.adunit.slab > adUnitIndex }?.loadAds(this)
        else {
            // In parallel mode each unit applies its own status, session and cap checks.
            appOpenAdUnitManagers.forEach {
                it.loadAds(this)
            }
        }

    }

    override fun onClick(adUnitIndex: Int, adID: String) {
        logAppOpen(adUnitIndex, "onClick")
        // The click flag makes the next foreground resume skip showing once, because showAds
        // clears the flag and returns.
        Dorvoto.updateAdsClick(true)
        if (!DorvotoGlobalState.enableQwings) return
        val tracker = AdReporter.getTracker(adID)
        tracker.trackEvent(AdAction.Click)
    }

    override fun onDismiss(adUnitIndex: Int, adID: String) {
        // Restarting the interval timer here spaces the next show from this dismissal, and
        // loadAds(-1) reloads from the lowest slab.
        lastRunTime = Instant.now()
        logAppOpen(adUnitIndex, "onDismiss")
        loadAds(-1)
        if (DorvotoGlobalState.enableQwings) {
            val tracker: AdEventTracker = AdReporter.getTracker(adID)
            // This is a reference comparison, and the Dismiss event is skipped when the tracker
            // already holds HomePress.
            if (tracker.eventType !== AdAction.HomePress) {
                tracker.trackEvent(AdAction.Dismiss)
                tracker.sent = true
            }
        }
    }

    override fun onFailed(adUnitIndex: Int, errorMessage: String) {
        logAppOpen(adUnitIndex, "onFailed----$errorMessage")
        // In one-by-one mode a failed unit hands over to the next one, and the chain ends when no
        // unit has a higher slab.
        if (appOpen.loadSbs) loadAds(adUnitIndex)
    }

    /**
     * Only logs; a loaded ad is shown on the next foreground resume.
     */
    override fun onLoaded(adUnitIndex: Int) {
        logAppOpen(adUnitIndex, "onLoaded")
        Log.e("qwings", "onLoaded--------${adUnitIndex}")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onMoveToForeground() {
        logAppOpen("onMoveToForeground-----" + Dorvoto.currentActivity)
        showAds()
    }

    override fun onRequest(adUnitIndex: Int) {
        logAppOpen(adUnitIndex, "onRequest")
    }

    override fun onRequestFailed(
        adUnitIndex: Int, errorType: AppOpenErrors
    ) {
        logAppOpen(adUnitIndex, "onRequestFailed----$errorType")
        // The format cap stays reached, so retrying would only recurse.
        if (appOpen.loadSbs && errorType != AppOpenErrors.ADFORMAT_CAP_REACHED) loadAds(adUnitIndex)
    }

    override fun onShow(adUnitIndex: Int, adID: String, adNetwork: Int) {
        logAppOpen(adUnitIndex, "onShow")
        val placement = getPlacement(Dorvoto.currentActivity)

        // This total includes the current show, because the unit increments noOfAdsShown before
        // calling onShow.
        val adCount = appOpenAdUnitManagers.sumOf { it.noOfAdsShown }

        // Maps the ad unit's network id to the reporter's network.
        val reportedNetwork = when (adNetwork) {
            // For example, 2 reports Max, and any value other than 2 or 3 reports AdMob.
            2 -> AdNetwork.Max
            3 -> AdNetwork.IronSource
            else -> AdNetwork.AdMob
        }

        AdReporter.reportAdInfo(
            AdFormat.AppOpen,
            adID,
            reportedNetwork,
            placement,
            adCount
        )
    }


    fun showAds() {
        // The guards run in order, and only the format cap reports a failure; the others return
        // silently.
        if (!Dorvoto.isAdsEnabled) return

        if (Dorvoto.isAdsClicked) {
            Dorvoto.updateAdsClick(false)
            return
        }

        if (isAdFormatCapReachedLimit()) {
            onShowFailed(-1, AppOpenErrors.ADFORMAT_CAP_REACHED)
            return
        }

        if (!isEnoughTimeElapsed()) return

        val activity = Dorvoto.currentActivity ?: return
        if (!isValidPackage(context, activity)) return

        // Units that are not Loaded, or whose ad has gone stale, return false, so the loop moves
        // to the next slab.
        appOpenAdUnitManagers.forEach {
            if (it.showAds(activity)) {
                return
            }
        }

    }
}
