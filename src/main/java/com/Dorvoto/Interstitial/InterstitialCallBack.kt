/*
 * Receives the result of a show attempt: a normal show, an override show, or a failure reason.
 */
package com.Dorvoto.Interstitial

interface InterstitialCallBack {

    fun onShow()
    fun onFailed(errorType: InterstitialErrors)
    fun onOverrideShow()
    fun onEligibilityCheck(canShow: Boolean, errorType: InterstitialErrors? = null)
}
