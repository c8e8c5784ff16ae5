package com.Dorvoto.Interstitial

import android.app.Activity

/**
 * What an InterstitialAdUnitManager reports to its InterstitialManager, each event tagged with the
 * unit's slab.
 */
interface InterstitialAdUnitCallBack {
    fun onRequest(index: Int)
    fun onLoaded(index: Int)
    fun onFailed(index: Int, errorMessage: String)
    /**
     * Kept apart from onFailed: this is a request that ran out of time, not one that failed.
     */
    fun onTimeOut(index: Int)
    fun onRequestFailed(index: Int, errorType: InterstitialErrors)
    /**
     * context is nullable, so handlers must work without an Activity.
     */
    fun onShow(index: Int, adID: String, networkType: Int, context: Activity?)
    fun onShowFailed(index: Int, errorMessage: String)
    fun onShowFailed(index: Int, errorType: InterstitialErrors)
    fun onClick(index: Int, adID: String)
    fun onDismiss(index: Int, adID: String)
}
