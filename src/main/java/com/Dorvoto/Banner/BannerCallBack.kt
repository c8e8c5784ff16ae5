/*
 * Receives showAds outcomes: shown, replaced an on-screen banner, replacement refused, or failed.
 */
package com.Dorvoto.Banner

interface BannerCallBack {
    fun onEligibilityCheck(eligible: Boolean, errors: BannerErrors? = null)
    fun onFailed(errors: BannerErrors)
    fun onOverride()
    fun onOverridePrevent(errors: BannerErrors)
    fun onShow()
}
