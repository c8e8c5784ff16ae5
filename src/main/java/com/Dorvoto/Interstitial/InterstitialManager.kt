/*
 * Decides when an interstitial may be shown, and drives loading across unit managers kept in slab
 * order. showAds first checks engagement and minInterval, then the daily and session format caps;
 * an override path opens once maxAdFreeInterval has passed since the last show. Each shown ad
 * raises the persisted daily count and stores the last show time. Unit managers report load and
 * show events back through the callback overrides, which in sequential mode retry or move on to
 * the next slab. On app start and on each dismiss, engagement and lastRunTime are reset, which
 * restarts both show gates.
 */
package com.Dorvoto.Interstitial

import android.app.Activity
import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import app.ads.AdAction
import app.ads.AdReporter
import app.ads.DorvotoGlobalState

import com.Dorvoto.Dorvoto
import com.Dorvoto.Constant.AdFormat
import com.Dorvoto.Constant.AdNetwork
import com.Dorvoto.Constant.getPlacement
import com.Dorvoto.Constant.logInterstitial
import com.Dorvoto.Utility.Preference

import java.time.Instant

class InterstitialManager(val context: Context, val interstitial: Interstitial):LifecycleObserver, InterstitialAdUnitCallBack {

    internal var interstitialAdUnitManagers = ArrayList<InterstitialAdUnitManager>()
    /**
     * Start of the minInterval window; it is set in init, on process start and on every dismiss.
     */
    var lastRunTime: Instant? = null


    init{
        // Ad unit managers are kept in ascending slab order, so loadAds finds the next slab by a
        // first-match scan.
        interstitial.adunits.sortedBy {
            it.slab
        }.forEach{
            interstitialAdUnitManagers.add(InterstitialAdUnitManager(context,it))
        }

        // Lets onStart run when the app process comes to the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        lastRunTime = Instant.now()
    }


    /**
     * In sequential mode, loadAds(index) requests the first unit whose slab is above index.
     */
    override fun onShowFailed(index: Int, errorMessage: String) {
        logInterstitial(index, "onShowFailed----$errorMessage")

        if(interstitial.loadSbs){
            loadAds(index)
        }
    }

    /**
     * Starts a new daily window at count zero.
     */
    private fun resetAdCount(){
        Preference.setInter_show_count(context, 0)
        Preference.setLast_inter_reset_time(context, System.currentTimeMillis())
    }

    /**
     * Returns true once maxAdFreeInterval seconds have passed since the last show; -1 turns the
     * override off. If no show time is stored yet, now is stored and the result is false. Example:
     * interval 300 needs 300000 ms, so a show 200 s ago gives false.
     */
    fun canOverriteSettings():Boolean{
        val interval = interstitial.maxAdFreeInterval

        if(interval == -1L){
            return false
        }

        val currentTime = System.currentTimeMillis()
        val lastTime = Preference.getLast_inter_show_time(context)

        if(lastTime == 0L){
            Preference.setLast_inter_show_time(context, currentTime)
            return false
        }

        val elapsed = currentTime - lastTime
        return (elapsed >= (interval * 1000))
    }

    /**
     * Session cap over the sum of noOfAdsShown across all managers; -1 means no cap. Example: cap
     * 3 and counts 1 and 2 give 3 >= 3, so the cap is reached.
     */
    fun isAdFormatCapReachedLimit():Boolean {
        var totalShownCount = 0

        interstitialAdUnitManagers.forEach{
            totalShownCount+=it.noOfAdsShown
        }

        if(interstitial.adFormatSessionCap!= -1 && totalShownCount >= interstitial.adFormatSessionCap){
            return true
        }

        return false
    }

    /**
     * The window is a rolling 24 hours from the stored reset time, not a calendar day. Example:
     * reset at T and a check at T+25h clears the count to 0 before it is compared.
     */
    fun isAdFormatDailyCapReachedLimit():Boolean {
        val currentTime = System.currentTimeMillis()
        val resetTime = Preference.getLast_inter_reset_time(context)
        var count = Preference.getInter_show_count(context)

        if (resetTime == 0L) {
            Preference.setLast_inter_reset_time(context, currentTime)
            return false // first check, the daily window starts now
        }

        // 86,400,000 ms.
        val interval = 24 * 60 * 60 * 1000L

        val elapsed = currentTime - resetTime
        if (elapsed >= interval) {
            resetAdCount()
            count = 0
        }

        if(interstitial.adFormatDailyCap!= -1 && count >= interstitial.adFormatDailyCap){
            return true
        }

        return false
    }

    fun isEnoughEngagement():Boolean {
        // Strictly greater, so engagement equal to minEngagement is not enough.
        return  Dorvoto.engagement > interstitial.minEngagement
    }

    fun isEnoughTimeElapsed():Boolean{

        if(lastRunTime == null){
            return true
        }

        // True once lastRunTime plus minInterval seconds lies in the past. Example: minInterval 30
        // and a last run 10 s ago give false.
        return lastRunTime?.plusSeconds(interstitial.minInterval)?.isBefore(Instant.now()) ?: true

    }



    /**
     * In sequential mode (loadSbs) only the unit with the next slab above index is requested; -1
     * starts at the lowest slab and the highest slab stops the chain. Otherwise every unit is
     * requested at once.
     */
    fun loadAds(index: Int){

        // Cap failures report index -1, and onRequestFailed does not retry them, so no loop
        // starts.
        if(isAdFormatDailyCapReachedLimit()){
            onRequestFailed(-1,InterstitialErrors.ADFORMAT_DAILY_CAP_REACHED)
            return
        }

        if(isAdFormatCapReachedLimit()){
            onRequestFailed(-1,InterstitialErrors.ADFORMAT_CAP_REACHED)
            return
        }


        if(interstitial.loadSbs){
            // The list is sorted, so this finds the next slab. When no unit is above index,
            // nothing loads and the chain ends.
            interstitialAdUnitManagers.firstOrNull { it.adunit.slab > index }?.loadAds(this)

        }else{
            interstitialAdUnitManagers.forEach {
                it.loadAds(this)
            }
        }

    }

    fun showAds(activity: Activity, back: InterstitialCallBack?) {


        // When engagement and time are both enough, nothing is shown here and the cap checks below
        // decide. The override needs both caps open; when it shows an ad, the checks below are skipped.
        if(isEnoughEngagement() && isEnoughTimeElapsed()){

        }else if(canOverriteSettings() && !isAdFormatDailyCapReachedLimit() && !isAdFormatCapReachedLimit()){
            // Managers are asked in turn until one shows, so one call shows at most one ad.
            if(interstitialAdUnitManagers.any { it.showAds(activity) }) {
                back?.onOverrideShow()
                recordAdDisplay()
                return
            }
        }

        // Engagement and time failures take priority over the caps. Only cap failures also reach
        // the typed onShowFailed overload, which just logs.
        if(isEnoughEngagement() == false && isEnoughTimeElapsed() == false){
            back?.onFailed(InterstitialErrors.NOT_ENOUGH_TIME_ENGAGEMENT)
        }else if(isEnoughEngagement() == false ){
            back?.onFailed(InterstitialErrors.NOT_ENOUGH_ENGAGEMENT)
        }else if(isEnoughTimeElapsed() == false){
            back?.onFailed(InterstitialErrors.NOT_ENOUGH_TIME_ELAPSED)
        }else if(isAdFormatDailyCapReachedLimit()) {
            back?.onFailed(InterstitialErrors.ADFORMAT_DAILY_CAP_REACHED)
            onShowFailed(-1, InterstitialErrors.ADFORMAT_DAILY_CAP_REACHED)
        }else if(isAdFormatCapReachedLimit()) {
            back?.onFailed(InterstitialErrors.ADFORMAT_CAP_REACHED)
            onShowFailed(-1, InterstitialErrors.ADFORMAT_CAP_REACHED)

        }else{
            // any stops at the first manager that shows, so lower slabs are tried first.
            if(interstitialAdUnitManagers.any { it.showAds(activity) }){
                back?.onShow()
                recordAdDisplay()
            }else{
                back?.onFailed(InterstitialErrors.ADS_NOT_AVAILABLE)
            }

        }

    }

    override fun onShowFailed(index:Int,errorType:InterstitialErrors) {
        logInterstitial(index, "onShowFailed----"+errorType)
    }

    /**
     * The updated show time is what canOverriteSettings measures against, and the count is what
     * the daily cap compares.
     */
    fun recordAdDisplay() {
        val currentCount = Preference.getInter_show_count(context)
        Preference.setInter_show_count(context, currentCount + 1)
        Preference.setLast_inter_show_time(context, System.currentTimeMillis())
    }

    override fun onClick(index: Int,adID:String) {
        logInterstitial(index,"onClick")

        // Click tracking runs only when enableQwings is on.
        if(!DorvotoGlobalState.enableQwings){
            return
        }

        val tracker = AdReporter.getTracker(adID)
        tracker.trackEvent(AdAction.Click)

    }

    /**
     * Subtracting one makes loadAds reload the same unit in sequential mode, because loadAds loads
     * the unit with the next slab above the index it gets.
     */
    override fun onDismiss(index: Int,adID:String) {
        logInterstitial(index,"onDismiss")
        // Resetting engagement and lastRunTime makes the next showAds fail its gates until
        // engagement builds up again and minInterval passes.
        Dorvoto.resetEngagement()
        lastRunTime = Instant.now()
        loadAds(index-1)

        if(!DorvotoGlobalState.enableQwings){
            return
        }

        val tracker = AdReporter.getTracker(adID)
        // If the tracker's event is already HomePress, no Dismiss is tracked.
        if (tracker.eventType != AdAction.HomePress) {
            tracker.trackEvent(AdAction.Dismiss)
            tracker.sent = true
        }

    }

    override fun onFailed(index: Int,errorMessage:String) {
        logInterstitial(index,"onFailed----$errorMessage")

        if(interstitial.loadSbs){
            loadAds(index)
        }
    }

    override fun onLoaded(index: Int) {
        logInterstitial(index,"onLoaded")
    }

    override fun onRequest(index: Int) {
        logInterstitial(index,"onRequest")
    }

    override fun onRequestFailed(index: Int,errorType:InterstitialErrors) {
        logInterstitial(index,"onRequestFailed----"+errorType)

        // A format cap stays reached, so retrying would only recurse.
        if(interstitial.loadSbs && errorType != InterstitialErrors.ADFORMAT_CAP_REACHED &&
            errorType != InterstitialErrors.ADFORMAT_DAILY_CAP_REACHED){
            loadAds(index)
        }
    }

    override fun onShow(index: Int, adID: String, networkType: Int, context: Activity?) {
        logInterstitial(index,"onShow")

        // Total shown across all managers, passed to the report.
        var noOfInterstitialdPlaced = 0
        interstitialAdUnitManagers.forEach{
            noOfInterstitialdPlaced+=it.noOfAdsShown
        }

        val placement = getPlacement(context)
        logInterstitial("$placement---------placement-----------")

        // Any unknown network code falls back to AdMob.
        val adNetwork = when (networkType) {
            1 -> AdNetwork.AdMob
            2 -> AdNetwork.Max
            3 -> AdNetwork.IronSource
            else -> AdNetwork.AdMob
        }

        AdReporter.reportAdInfo(AdFormat.Interstitial,adID,adNetwork,placement,noOfInterstitialdPlaced)

    }

    override fun onTimeOut(index: Int) {
        logInterstitial(index,"onTimeOut")

        // A timeout moves the sequential chain on, just as a load failure does.
        if(interstitial.loadSbs){
            loadAds(index)
        }
    }


    /**
     * Runs on process start, so coming back to the foreground restarts the interval and engagement
     * gates.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        lastRunTime = Instant.now()
        Dorvoto.resetEngagement()
    }
}
