package com.Dorvoto.Native

import android.content.Context
import android.widget.RelativeLayout
import com.Dorvoto.Constant.NativeTheme
import com.Dorvoto.Constant.logNative

/**
 * Loads the native ad units and places the best loaded one in a container, as BannerManager does
 * for banners: the lowest slab wins, and a loaded lower slab replaces the one on screen.
 */
class NativeManager(val context: Context, native: Native) : NativeAdUnitCallBack {
    var nativeAdUnitManagers = ArrayList<NativeAdUnitManager>()

    /**
     * Units are held lowest slab first, so the first unit that shows and the first lower loaded
     * unit found are always the lowest slab available.
     */
    init {
        native.adunits.sortedBy { it.slab }.forEach {
            nativeAdUnitManagers.add(NativeAdUnitManager(context, it))
        }
    }

    override fun onRequest(adunitId: Int) {
        logNative(adunitId, "onRequest")
    }

    override fun onLoaded(adunitId: Int) {
        logNative(adunitId, "onLoaded")
    }

    override fun onFailed(adunitId: Int, errorMessage: String) {
        logNative(adunitId, "onFailed----$errorMessage")
    }

    override fun onClick(adunitId: Int) {
        logNative(adunitId, "onClick")
    }

    override fun onShow(adunitId: Int) {
        logNative(adunitId, "onShow")
    }

    override fun onRequestFailed(adunitId: Int, errorType: NativeErrors) {
        logNative(adunitId, "onRequestFailed----$errorType")
    }

    private fun inflateAds(layout: RelativeLayout, theme: NativeTheme?): Boolean {
        // The container is emptied before any unit tries, so when none shows it is left empty.
        layout.removeAllViews()
        nativeAdUnitManagers.forEach {
            // The first unit that shows wins; after it is reset, every unit loads again so a
            // replacement is ready.
            if (it.showAds(layout, theme)) {
                it.reset()
                loadAds()
                return true
            }
        }
        return false
    }

    fun loadAds() {
        nativeAdUnitManagers.forEach { it.loadAds(this) }
    }

    fun showAds(layout: RelativeLayout, theme: NativeTheme?, back: NativeCallBack?) {
        if (layout.childCount == 0) {
            if (inflateAds(layout, theme)) back?.onShow()
            else back?.onFailed(NativeErrors.ADS_NOT_AVAILABLE)
        } else {
            // The container's tag holds the slab of the ad on screen.
            val currentSlab = layout.tag?.toString()?.toIntOrNull()
            if (currentSlab != null) {
                // Only a strictly lower slab replaces: with tag "2" and loaded slabs 1 and 3, slab
                // 1 replaces; a loaded slab 2 alone does not.
                nativeAdUnitManagers.find { it.isAdsLoaded() && currentSlab > it.adunit.slab }?.let {
                    if (inflateAds(layout, theme)) back?.onOverride()
                    return
                }
            }
            // A missing or non-numeric tag, some loaded units but none lower, or no loaded unit at
            // all each get their own reason.
            if (currentSlab == null) back?.onOverridePrevent(NativeErrors.PRESENT_SLAB_NOT_FOUND)
            else if (nativeAdUnitManagers.any { it.isAdsLoaded() })
                back?.onOverridePrevent(NativeErrors.LOWER_SLAB_NOT_AVAILABLE)
            else back?.onOverridePrevent(NativeErrors.ADS_NOT_AVAILABLE)
        }
    }
}
