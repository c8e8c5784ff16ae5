/*
 * Shows or hides the call dialog's native ad views as the ad library reports back: a failed load
 * or a failed eligibility check hides both the container and the ad view, a passed check shows
 * both, and the override and show events change nothing.
 */
package com.MiviLix.activity

import android.view.View
import com.Dorvoto.Native.NativeCallBack
import com.Dorvoto.Native.NativeErrors

/**
 * Callback for the native ad in the call dialog.
 */
internal class CallDialogAdCallback(private val activity: CallDialogActivity) : NativeCallBack {
    
    override fun onFailed(nativeErrors: NativeErrors) {
        // Hide container when ad fails
        activity.binding.nativeContainer.visibility = View.GONE
        activity.binding.nativeAds.visibility = View.GONE
    }

    override fun onOverride() {
    }

    override fun onOverridePrevent(nativeErrors: NativeErrors) {
    }

    /**
     * Each branch sets the container and the ad view together, so neither one is left showing on
     * its own.
     */
    override fun onEligibilityCheck(isEligible: Boolean, adError: NativeErrors?) {
        // Show/hide container based on ad eligibility
        if (!isEligible) {
            activity.binding.nativeContainer.visibility = View.GONE
            activity.binding.nativeAds.visibility = View.GONE
        } else {
            activity.binding.nativeContainer.visibility = View.VISIBLE
            activity.binding.nativeAds.visibility = View.VISIBLE
        }
    }

    override fun onShow() {
    }
}
