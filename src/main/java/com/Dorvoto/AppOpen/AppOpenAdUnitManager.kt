/*
 * Wraps one configured app-open ad unit. Before it requests an AdMob app-open ad, it checks a
 * session threshold and a per-unit show cap. It shows the ad only while the ad is less than four
 * hours old. The status moves from Requested to Loaded, then to Inflated when shown, then back to
 * Ideal on dismiss, or to Failed on a load or show error. Each change goes to the stored
 * AppOpenCallBack along with the unit's slab. loadAds must finish before showAds can succeed, and
 * noOfAdsShown feeds both this unit's cap and the owner's format-wide total.
 */
package com.Dorvoto.AppOpen

import android.app.Activity
import android.content.Context
import com.Dorvoto.Constant.AdNetwork
import com.Dorvoto.Constant.AdUnitStatus
import com.Dorvoto.Constant.generateUniqueAdId
import com.Dorvoto.Utility.Preference
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenAdUnitManager(val context: Context, val adunit: AppOpenAdunit) {

    /**
     * Assigned only in onShow, so onClick and onDismiss rely on a show having happened first;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adID: String
    var status: AdUnitStatus = AdUnitStatus.Ideal
    private var admobAppOpenAd: AppOpenAd? = null
    private var loadTime: Long = 0
    var appOpenCallBack: AppOpenCallBack? = null
    var noOfAdsShown = 0


    /**
     * Compares elapsed milliseconds with maxHours * 3,600,000, so 4 hours gives 14,400,000 ms;
     * while loadTime is still 0 the difference is the whole epoch time and the result is false.
     */
    private fun wasLoadTimeLessThanNHoursAgo(maxHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * maxHours
    }


    /**
     * An ad counts as valid only if one is held and it loaded under four hours ago.
     */
    private fun isAdMobValid(): Boolean {
        return admobAppOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }


    /**
     * adunitCap -1 means unlimited; with a cap of 2 the limit is reached once noOfAdsShown is 2.
     */
    fun isAdUnitCapReachedLimit(): Boolean {
        // Adunit cap applicable only on loading
        return !(adunit.adunitCap == -1 || noOfAdsShown < adunit.adunitCap)
    }

    /**
     * Restriction holds while the session count is at or below the threshold, so with the default
     * 0 the first non-zero session is allowed.
     */
    fun isSessionRestriction(): Boolean {
        return Preference.getSession_count(context) <= adunit.sessionThreshold
    }

    /**
     * The result arrives later through the load callback, which stores the ad and its load time
     * before onLoaded marks the unit Loaded.
     */
    fun loadAdmob() {
        val request = AdRequest.Builder().build()
        AppOpenAd.load(context,
            adunit.id,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    admobAppOpenAd = ad
                    loadTime = Date().time
                    onLoaded()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    onFailed(loadAdError.message)
                }
            })
        onRequest()
    }

    private fun loadMax() {
        // Loading for Max is not implemented.
    }

    /**
     * The callback is stored before any early return, so later events go to the latest caller; a
     * unit that is Requested or Loaded is skipped to avoid duplicate requests.
     */
    fun loadAds(appOpenCallBack: AppOpenCallBack) {
        this.appOpenCallBack = appOpenCallBack

        if (status == AdUnitStatus.Requested || status == AdUnitStatus.Loaded) return

        // The session check runs before the cap check, so only one failure reason is reported per
        // call.
        if (isSessionRestriction()) {
            appOpenCallBack.onRequestFailed(
                adunit.slab, AppOpenErrors.ADUNIT_SESSION_THRESHOLD_NOT_REACHED
            )
            return
        } else if (isAdUnitCapReachedLimit()) {
            appOpenCallBack.onRequestFailed(
                adunit.slab, AppOpenErrors.ADUNIT_CAP_REACHED
            )
            return
        }

        if (adunit.adNetwork == AdNetwork.AdMob.value) {
            loadAdmob()
        } else if (adunit.adNetwork == AdNetwork.Max.value) {
            loadMax()
        }


    }

    fun onClick() {
        appOpenCallBack?.onClick(adunit.slab, adID)
    }

    /**
     * Resetting to Ideal lets the next loadAds request a fresh ad.
     */
    fun onDismiss() {
        status = AdUnitStatus.Ideal
        appOpenCallBack?.onDismiss(adunit.slab, adID)
    }

    /**
     * Failed is not blocked by loadAds, so the unit can be requested again.
     */
    fun onFailed(message: String) {
        status = AdUnitStatus.Failed
        appOpenCallBack?.onFailed(adunit.slab, message)
    }

    fun onLoaded() {
        status = AdUnitStatus.Loaded
        appOpenCallBack?.onLoaded(adunit.slab)
    }

    fun onRequest() {
        status = AdUnitStatus.Requested
        appOpenCallBack?.onRequest(adunit.slab)
    }

    /**
     * A new adID is made for every show and is passed to the click and dismiss reports that
     * follow.
     */
    fun onShow() {
        adID = generateUniqueAdId()
        noOfAdsShown++
        status = AdUnitStatus.Inflated
        appOpenCallBack?.onShow(adunit.slab, adID, adunit.adNetwork)
    }

    fun onShowFailed(message: String) {
        status = AdUnitStatus.Failed
        appOpenCallBack?.onShowFailed(adunit.slab, message)
    }

    /**
     * A missing or stale ad is dropped and the status is reset to Ideal, so a later load can
     * replace it, and false lets the caller try another unit.
     */
    private fun showAdmob(activity: Activity): Boolean {
        if (!isAdMobValid()) {
            admobAppOpenAd = null
            status = AdUnitStatus.Ideal
            return false
        }

        // The callback is attached before show so that every full-screen event reaches this unit's
        // handlers.
        admobAppOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                admobAppOpenAd = null
                onDismiss()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                admobAppOpenAd = null
                onShowFailed(adError.message)
            }

            override fun onAdShowedFullScreenContent() {
                onShow()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                onClick()
            }
        }
        admobAppOpenAd?.show(activity)
        // True means the ad was handed to the SDK; a failure to display arrives later through
        // onShowFailed.
        return true
    }

    /**
     * Only a Loaded unit can show; any network value other than the two handled here returns
     * false.
     */
    fun showAds(activity: Activity): Boolean {
        if (status != AdUnitStatus.Loaded) return false
        if (adunit.adNetwork == AdNetwork.AdMob.value) {
            return showAdmob(activity)
        } else if (adunit.adNetwork == AdNetwork.Max.value) {
            return showAdmob(activity)
        }
        return false

    }
}
