package com.Dorvoto.AppOpen

/**
 * What an AppOpenAdUnitManager reports to its AppOpenManager, each event tagged with the unit's
 * slab.
 */
interface AppOpenCallBack {
    fun onRequest(adUnitIndex: Int)
    fun onLoaded(adUnitIndex: Int)
    fun onFailed(adUnitIndex: Int, errorMessage: String)
    /**
     * Request refusals carry an AppOpenErrors reason, while onFailed carries the network's
     * message.
     */
    fun onRequestFailed(adUnitIndex: Int, errorType: AppOpenErrors)
    fun onShow(adUnitIndex: Int, adID: String, adNetwork: Int)
    fun onShowFailed(adUnitIndex: Int, errorMessage: String)
    /**
     * This overload carries a reason instead of a network message.
     */
    fun onShowFailed(adUnitIndex: Int, errorType: AppOpenErrors)
    fun onClick(adUnitIndex: Int, adID: String)
    fun onDismiss(adUnitIndex: Int, adID: String)
}
