package com.Dorvoto.Native

/**
 * Events reported to the caller of Dorvoto.showNative.
 */
interface NativeCallBack {
    fun onEligibilityCheck(eligible: Boolean, errors: NativeErrors? = null)
    fun onFailed(errors: NativeErrors)
    /**
     * Reported when a loaded lower-slab ad replaced the one on screen.
     */
    fun onOverride()
    fun onOverridePrevent(errors: NativeErrors)
    fun onShow()
}
