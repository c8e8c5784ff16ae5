package com.MiviLix.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.dialer.model.CallInfo
import com.Dorvoto.Dorvoto
import com.MiviLix.helper.PhonePreferences
import com.MiviLix.utility.getPreferences

/**
 * Closes the call screen when LogHelper reports the last call gone (com.MiviLix.ACTION_FINISH_CALL_SCREEN).
 * With the ended call's info (call_info_model) the post-call card follows: when the user ended the
 * call, behind an interstitial on every callEndInterFreq-th such end of the day (on every one while
 * no frequency is set); straight away otherwise.
 */
class CallFinishReceiver(private val activity: CallActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val info = intent?.getSerializableExtra("call_info_model") as? CallInfo
        if (info != null) {
            val prefs = activity.getPreferences()
            // A call the user did not end gives count 0, which skips storing and the interstitial.
            val count = if (activity.isUserEndCall) prefs.getCallEndCount() + 1 else 0
            if (count > 0) prefs.setCallEndCount(count)
            val freq = PhonePreferences.getCallEndInterFreq()
            // With freq 3, stored counts 3, 6 and 9 show the interstitial before the card.
            if (count > 0 && (freq <= 0 || count % freq == 0)) {
                Dorvoto.showInterstitial(activity, CallInterstitialCallback(activity, info))
            } else {
                activity.showCallDialog(info)
            }
        }
        // The call screen closes in every case, even without call info.
        activity.finish()
    }
}
