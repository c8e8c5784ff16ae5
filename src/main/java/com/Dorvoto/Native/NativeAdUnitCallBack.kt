package com.Dorvoto.Native

/**
 * What a NativeAdUnitManager reports to its NativeManager, each event tagged with the unit's slab.
 */
interface NativeAdUnitCallBack {
    fun onRequest(adunitId: Int)
    fun onLoaded(adunitId: Int)
    fun onFailed(adunitId: Int, errorMessage: String)
    fun onClick(adunitId: Int)
    fun onShow(adunitId: Int)
    /**
     * Natives report no show-failure or dismiss events.
     */
    fun onRequestFailed(adunitId: Int, errorType: NativeErrors)
}
