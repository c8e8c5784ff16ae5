package com.Dorvoto.Banner

/**
 * What a BannerAdunitManager reports to its BannerManager, each event tagged with the unit's slab.
 */
interface BannerAdUnitCallBack {
    fun onLoaded(adunitId: Int)
    /**
     * The overload with dataType also reports what kind of ad was loaded.
     */
    fun onLoaded(adunitId: Int, dataType: Int)
    fun onRequest(adunitId: Int)
    fun onClick(adunitId: Int)
    fun onShow(adunitId: Int)
    fun onFailed(adunitId: Int, errorMessage: String)
    fun onRequestFailed(adunitId: Int, errorType: BannerErrors)
    fun onShowFailed(adunitId: Int, errorType: BannerErrors)
    /**
     * onShowSkip carries no unit index, unlike every other event here.
     */
    fun onShowSkip(errorType: BannerErrors)
}
