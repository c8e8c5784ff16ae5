/*
 * Places one loaded banner ad into a layout, choosing among per-unit managers kept in ascending
 * slab order. loadAds hands this object to every unit as its callback, and each load success sends
 * an app-local broadcast. showAds fills an empty layout, or replaces the shown ad only when a
 * loaded unit has a lower slab than the number stored in the layout's tag.
 */
package com.Dorvoto.Banner

import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout
import com.Dorvoto.Constant.NativeTheme
import com.Dorvoto.Constant.logBanner

class BannerManager(val context: Context, banner: Banner) : BannerAdUnitCallBack {
    var bannerAdunitManagers = ArrayList<BannerAdunitManager>()

    init {
        // Lower slabs come first, so inflateAds tries them first; units with equal slab keep their
        // input order because sortedBy is stable.
        banner.adunits.sortedBy { it.slab }.forEach {
            bannerAdunitManagers.add(BannerAdunitManager(context, it))
        }
    }

    override fun onLoaded(adunitId: Int) {
        logBanner(adunitId, "onLoaded")
        // The broadcast is limited to this app's package, so only its own receivers see it.
        context.sendBroadcast(Intent("banner_ads_loaded").setPackage(context.packageName))
    }

    override fun onLoaded(adunitId: Int, value: Int) {
        logBanner(adunitId, "onLoaded-------$value")
        context.sendBroadcast(Intent("banner_ads_loaded").setPackage(context.packageName))
    }

    override fun onRequest(adunitId: Int) {
        logBanner(adunitId, "onRequest")
    }

    override fun onClick(adunitId: Int) {
        logBanner(adunitId, "onClick")
    }

    override fun onShow(adunitId: Int) {
        logBanner(adunitId, "onShow")
    }

    override fun onFailed(adunitId: Int, errorMessage: String) {
        logBanner(adunitId, "onFailed----$errorMessage")
    }

    override fun onRequestFailed(adunitId: Int, errorType: BannerErrors) {
        logBanner(adunitId, "onRequestFailed----$errorType")
    }

    override fun onShowFailed(adunitId: Int, errorType: BannerErrors) {
        logBanner(adunitId, "onShowFailed----$errorType")
    }

    override fun onShowSkip(errorType: BannerErrors) {
        logBanner("onShowSkip----$errorType")
    }

    /**
     * Clears the layout even when nothing ends up shown, then returns true at the first unit whose
     * showAds succeeds, so later units are never tried.
     */
    private fun inflateAds(layout: RelativeLayout, theme: NativeTheme?): Boolean {
        layout.removeAllViews()
        bannerAdunitManagers.forEach {
            if (it.showAds(layout, theme)) {
                // The shown unit is reset and every unit is asked to load again, so another ad can
                // be ready for the next call.
                it.reset()
                loadAds()
                return true
            }
        }
        return false
    }

    fun loadAds() {
        bannerAdunitManagers.forEach { it.loadAds(this) }
    }

    fun showAds(layout: RelativeLayout, theme: NativeTheme?, back: BannerCallBack?) {
        if (layout.childCount == 0) {
            if (inflateAds(layout, theme)) back?.onShow()
            else back?.onFailed(BannerErrors.ADS_NOT_AVAILABLE)
        } else {
            val tag = layout.tag
            // The tag is read as the slab on screen; a missing or non-numeric tag gives null.
            val currentSlab = tag?.toString()?.toIntOrNull()
            // A loaded ad with a lower slab than the one on screen replaces it
            if (currentSlab != null && bannerAdunitManagers.isNotEmpty()) {
                // Example: tag "3" and a loaded unit with slab 1 trigger a fresh inflate;
                // onOverride fires only if it succeeds, and the method returns either way.
                bannerAdunitManagers.find { it.isAdsLoaded() && currentSlab > it.adunit.slab }
                    ?.let {
                        if (inflateAds(layout, theme)) back?.onOverride()
                        return
                    }
            }

            if (currentSlab == null) {
                back?.onOverridePrevent(BannerErrors.PRESENT_SLAB_NOT_FOUND)
            } else {
                // Loaded ads exist, but none has a lower slab, so the current banner is kept.
                if (bannerAdunitManagers.isNotEmpty() && bannerAdunitManagers.any { it.isAdsLoaded() })
                    back?.onOverridePrevent(BannerErrors.LOWER_SLAB_NOT_AVAILABLE)
                else
                    back?.onOverridePrevent(BannerErrors.ADS_NOT_AVAILABLE)
            }
        }
    }
}
