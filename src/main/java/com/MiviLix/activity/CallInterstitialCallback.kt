/*
 * Reacts to the outcome of an interstitial ad during a call. When the ad fails or is not eligible,
 * the call dialog is shown for the stored call info instead. A shown ad is logged as an event.
 */
package com.MiviLix.activity

import android.os.Bundle
import com.Dorvoto.Interstitial.InterstitialCallBack
import com.Dorvoto.Interstitial.InterstitialErrors
import com.MiviLix.utility.EventLogger
import app.dialer.model.CallInfo

class CallInterstitialCallback(
    private val activity: CallActivity,
    private val callInfo: CallInfo
) : InterstitialCallBack {

    override fun onOverrideShow() {}


    override fun onFailed(interstitialErrors: InterstitialErrors) {
        activity.showCallDialog(callInfo)
    }

    override fun onEligibilityCheck(eligible: Boolean, errors: InterstitialErrors?) {

        // Only a negative eligibility result opens the dialog here, and the errors argument is not
        // read.
        if (!eligible) {
            activity.showCallDialog(callInfo)
        }
    }

    override fun onShow() {
        val bundle = Bundle()
        bundle.putString("activity", "callActivity")
        EventLogger.logEventWithParams(activity, "call_inter_ad_show", bundle)
    }

}
