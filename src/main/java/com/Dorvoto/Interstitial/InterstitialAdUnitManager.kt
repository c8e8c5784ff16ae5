/*
 * Runs the load and show cycle of one interstitial ad unit on AdMob, AppLovin MAX or ironSource,
 * picked by comparing adunit.adNetwork with the AdNetwork values. loadAds checks the unit's
 * status, session threshold and show cap, then starts the network load. onRequest then arms a
 * 20-second timeout on the main looper. Each network's callbacks go into the shared onLoaded,
 * onFailed, onShow, onClick, onDismiss and onShowFailed methods, which update status and forward
 * the event with adunit.slab to the InterstitialAdUnitCallBack. loadAds must run before showAds,
 * because it stores the callback and showAds only acts once status is Loaded.
 */
package com.Dorvoto.Interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.Dorvoto.Dorvoto
import com.Dorvoto.Constant.AdNetwork
import com.Dorvoto.Constant.AdUnitStatus
import com.Dorvoto.Constant.generateUniqueAdId
import com.Dorvoto.Utility.Preference
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener

internal class InterstitialAdUnitManager(val context:Context,val adunit:InterstitialAdunit) {

    /**
     * Set only by a successful AdMob load and cleared on load or show failure; isAdmobLoaded
     * reports on it.
     */
    var admobInterstitialAd: InterstitialAd? = null
    var maxInterstitialAd: MaxInterstitialAd? = null
    var interstitialCallBack: InterstitialAdUnitCallBack? = null
    /**
     * Shared lifecycle state: Requested on load start, Loaded or Failed from load results, TimeOut
     * from the timer, Inflated on show and Ideal after dismissal.
     */
    var status: AdUnitStatus = AdUnitStatus.Ideal
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread.
     */
    var handler: Handler? = Handler(Looper.getMainLooper())
    var activity: Activity? = null

    // Runnable to run after 20 seconds
    var runnable: Runnable? = Runnable {
        onTimeOut()
    }
    /**
     * Generated anew in each onShow and passed with click and dismiss events, so they match that
     * impression.
     */
    lateinit var adID:String
    /**
     * Counts shows for the lifetime of this manager object and is compared against
     * adunit.adunitCap.
     */
    var noOfAdsShown = 0


    /**
     * Each loader calls this after it starts its network request.
     */
    fun onRequest() {
        status = AdUnitStatus.Requested
        interstitialCallBack?.onRequest(adunit.slab)
        startTimer()
    }

    fun stopTimer() {
        handler!!.removeCallbacks(runnable!!)
    }

    /**
     * Removing first keeps at most one pending timeout, so a new request restarts the 20-second
     * window instead of adding a second one.
     */
    fun startTimer() {
        handler!!.removeCallbacks(runnable!!)
        // Start the timer to run the runnable after 20 seconds (20000 milliseconds)
        handler!!.postDelayed(runnable!!, 20000)
    }

    /**
     * If the result comes after the timeout, it is dropped. No callback fires and status stays
     * TimeOut. Otherwise the pending timeout is cancelled.
     */
    fun onLoaded() {
        if (status != AdUnitStatus.TimeOut) {
            status = AdUnitStatus.Loaded
            interstitialCallBack?.onLoaded(adunit.slab)
            stopTimer()
        }
    }

    /**
     * Uses the same timeout guard as onLoaded: a failure that arrives after TimeOut is not
     * reported.
     */
    fun onFailed(message:String){
        if (status != AdUnitStatus.TimeOut) {
            status = AdUnitStatus.Failed
            interstitialCallBack?.onFailed(adunit.slab,message)
            stopTimer()
        }
    }

    /**
     * Runs on an AdMob impression, a MAX display or an ironSource open. Each call also counts
     * toward the unit cap. Exceptions thrown by the callback are swallowed.
     */
    fun onShow() {
        adID = generateUniqueAdId()
        noOfAdsShown ++
        status = AdUnitStatus.Inflated
        try {
            interstitialCallBack?.onShow(adunit.slab,adID,adunit.adNetwork,activity)
        } catch (w: Exception) {

        }
    }

    /**
     * Failed does not block loadAds, which only stops for Requested or Loaded, so the unit can be
     * requested again.
     */
    fun onShowFailed(message: String) {
        status = AdUnitStatus.Failed
        interstitialCallBack?.onShowFailed(adunit.slab,message)
    }

    fun onClick(){
        try {
            interstitialCallBack?.onClick(adunit.slab,adID)
        } catch (w: Exception) {

        }

    }

    /**
     * Returning to Ideal lets the next loadAds call start a fresh request.
     */
    fun onDismiss() {
        status = AdUnitStatus.Ideal
        try {
            interstitialCallBack?.onDismiss(adunit.slab,adID)
        } catch (w: Exception) {

        }

    }


    /**
     * TimeOut does not block loadAds, so a later call requests the unit again.
     */
    fun onTimeOut() {
        status = AdUnitStatus.TimeOut
        interstitialCallBack!!.onTimeOut(adunit.slab)
    }

   /**
    * Blocks the unit while the stored session count is at or below the threshold. For example,
    * with a threshold of 3, sessions 1 to 3 are refused and session 4 can load.
    */
   fun isSessionRestriction():Boolean{
       return Preference.getSession_count(context) <= adunit.sessionThreshold
   }

    /**
     * A cap of -1 means no limit. With a cap of 2, loadAds is refused once two shows have been
     * counted.
     */
    fun isAdUnitCapReachedLimit():Boolean{
        return adunit.adunitCap!=-1 && noOfAdsShown>=adunit.adunitCap
    }

    fun loadAdmob(){
        val adRequest = AdRequest.Builder().build()
        // The load is asynchronous, so onRequest below runs right after the request is issued and
        // before either load callback.
        InterstitialAd.load(context, adunit.id, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                admobInterstitialAd = null
                onFailed(adError.message)
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                admobInterstitialAd = interstitialAd
                onLoaded()
                // The show-phase callback is attached only after a successful load, because only
                // the loaded ad object can take it.
                admobInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        // Called when a click is recorded for an ad.
                       onClick()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        onDismiss()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when ad fails to show.
                        admobInterstitialAd = null
                        // Clearing the ad makes isAdmobLoaded false, so showAdmob returns false
                        // until another load succeeds.
                        onShowFailed(adError.message.toString())

                    }

                    override fun onAdImpression() {
                        // Called when an impression is recorded for an ad.

                        onShow()

                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when ad is shown.

                    }
                }
            }
        })


        onRequest()
    }

    /**
     * With no current activity, it returns before onRequest, so status, the timer and the callback
     * stay untouched.
     */
    private fun loadMax(){
        val activity = Dorvoto.currentActivity
        if(activity==null){
            return
        }
        // Each load builds a new MAX ad object, replacing any previous one.
        maxInterstitialAd = MaxInterstitialAd( adunit.id,activity)
        maxInterstitialAd!!.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                onLoaded()
            }

            override fun onAdDisplayed(ad: MaxAd) {
                onShow()
            }

            override fun onAdHidden(ad: MaxAd) {
                onDismiss()
            }

            override fun onAdClicked(ad: MaxAd) {
                onClick()
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                onFailed(error.message)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                onShowFailed(error.message)
            }
        })

// Load the first ad
        maxInterstitialAd?.loadAd()
        onRequest()
    }
    private fun loadIronsource(){
        // The listener and load go through static IronSource calls with no ad unit id.
        // isIronLoaded later asks IronSource directly whether an interstitial is ready.
        IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
            /**
             * Invoked when the interstitial ad was loaded successfully.
             * @param adInfo An object that contains the ad's info.
             */
            override fun onAdReady(adInfo: AdInfo) {
                onLoaded()
            }

            /**
             * Invoked when the interstitial ad failed to load.
             * @param ironSourceError An object which represents the reason of loading failure.
             */
            override fun onAdLoadFailed(ironSourceError: IronSourceError) {
                onFailed(ironSourceError.errorMessage)
            }

            /**
             * Invoked when the Interstitial Ad Unit has opened.
             * @param adInfo An object that contains the ad's info.
             */
            override fun onAdOpened(adInfo: AdInfo) {
                onShow()
            }

            /**
             * Invoked when the interstitial ad closed and the user went back to the application screen.
             * @param adInfo An object that contains the ad's info.
             */
            override fun onAdClosed(adInfo: AdInfo) {
                onDismiss()
            }

            /**
             * Invoked when the interstitial ad was clicked.
             * @param adInfo An object that contains the ad's info.
             */
            override fun onAdClicked(adInfo: AdInfo) {
                onClick()
            }

            /**
             * Invoked when the ad failed to show.
             * @param ironSourceError An object which represents the reason of showing failure.
             * @param adInfo An object that contains the ad's info.
             */
            override fun onAdShowFailed(ironSourceError: IronSourceError, adInfo: AdInfo) {
                onShowFailed(ironSourceError.errorMessage)

            }

            /**
             * Invoked right before the Interstitial screen is about to open.
             * @param adInfo An object that contains the ad's info.
             */
            override fun onAdShowSucceeded(adInfo: AdInfo) {
            }
        })
        IronSource.loadInterstitial()
        onRequest()
    }


    /**
     * A MAX object can exist without a ready ad, so isReady is checked as well.
     */
    fun isMaxLoaded():Boolean{
        return  maxInterstitialAd != null && maxInterstitialAd!!.isReady
    }

    fun isAdmobLoaded():Boolean{
        return admobInterstitialAd != null
    }

    fun isIronLoaded():Boolean{
        return IronSource.isInterstitialReady()
    }


    /**
     * Returns true once the show is requested. Whether the ad actually shows arrives later through
     * onShow or onShowFailed.
     */
    fun showAdmob(activity: Activity):Boolean {
        if (!isAdmobLoaded()){
            return  false;
        }
        admobInterstitialAd?.show(activity)
        return true
    }

    fun showMax():Boolean{
        if(!isMaxLoaded()){
            return  false
        }
        maxInterstitialAd?.showAd()
        return true
    }

    fun showIronsource(activity: Activity):Boolean{
        if(!isIronLoaded()){
            return false
        }
        IronSource.showInterstitial(activity)
        return true
    }


    /**
     * The callback is stored before the guards, so even early returns leave the latest caller
     * registered. The checks run in order: an in-flight or loaded unit is a silent no-op, then the
     * session threshold, then the cap. An unmatched network value does nothing.
     */
    fun loadAds(interstitialCallBack: InterstitialAdUnitCallBack) {
        this.interstitialCallBack = interstitialCallBack
        if(status == AdUnitStatus.Requested || status == AdUnitStatus.Loaded){
            return
        }
        if(isSessionRestriction()){
            interstitialCallBack.onRequestFailed(adunit.slab, InterstitialErrors.ADUNIT_SESSION_THRESHOLD_NOT_REACHED)
            return
    }
        if(isAdUnitCapReachedLimit()){
            interstitialCallBack.onRequestFailed(adunit.slab,InterstitialErrors.ADUNIT_CAP_REACHED)
            return
        }
      if(adunit.adNetwork == AdNetwork.AdMob.value){
          loadAdmob()
      }else if(adunit.adNetwork == AdNetwork.Max.value){
            loadMax()
         }
      else if(adunit.adNetwork == AdNetwork.IronSource.value){
            loadIronsource()
        }


    }

    /**
     * The activity is stored for the onShow callback. Status stays Loaded until a show callback
     * changes it. An unmatched network returns false.
     */
    fun showAds(activity: Activity):Boolean {
        if (status!=AdUnitStatus.Loaded){
            return false
        }
        this.activity = activity
        if(adunit.adNetwork == AdNetwork.AdMob.value){
            return showAdmob(activity)
        }
        else if(adunit.adNetwork == AdNetwork.Max.value){
            return showMax()
        }
        else if(adunit.adNetwork == AdNetwork.IronSource.value){
            return  showIronsource(activity)
        }
        return  false

    }

}
