/*
 * Handles clicks on the in-call hold, audio-route and mute controls, chosen by actionId. Id 0
 * toggles hold on the current call and id 1 hands off to CallActivity.updateAudioRoute. Any other
 * id flips the microphone mute through the InCallService that LogHelper holds. The hold and mute
 * buttons are disabled before their request is sent.
 */
package com.MiviLix.activity;

import android.telecom.Call;
import android.telecom.InCallService;
import android.view.View;

import app.binding.InCallBinding;
import com.MiviLix.helper.LogHelper;
import com.MiviLix.helper.LogHelperCompanion;

public final class CallActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final InCallBinding binding;
    public final CallActivity activity;

    public CallActionClickListener(InCallBinding inCallBinding, CallActivity callActivity, int i) {
        this.actionId = i;
        this.binding = inCallBinding;
        this.activity = callActivity;
    }

    @Override 
    public final void onClick(View v2) {
        int i = this.actionId;
        CallActivity activity = this.activity;
        InCallBinding binding = this.binding;
        switch (i) {
            case 0: {
                CallIntentFactory callIntentFactory = CallActivity.Companion;
                // Disables the hold button before the request; nothing in this method enables it
                // again.
                binding.lyHold.setEnabled(false);
                LogHelperCompanion logHelperCompanion = LogHelper.Companion;
                String callId = activity.getCurrentCallId();
                logHelperCompanion.getClass();
                // Both hold branches check for null, so if no call matches the id, neither hold
                // nor unhold runs.
                Call call = LogHelperCompanion.findCall(callId);
                // 3: the call is currently on hold
                if (com.MiviLix.helper.CallHelpers.state(call) == Call.STATE_HOLDING) {
                    if (call != null) {
                        call.unhold();
                    }
                } else if (call != null) {
                    call.hold();
                }
                return;
            }
            case 1:
                CallActivity.updateAudioRoute(binding, activity);
                return;
            default: {
                CallIntentFactory callIntentFactory = CallActivity.Companion;
                binding.lyMute.setEnabled(false);
                LogHelper.Companion.getClass();
                // The new mute value is the opposite of the current one: muted true leads to
                // setMuted(false). If there is no InCallService, nothing changes, but the mute
                // button stays disabled.
                boolean isMicrophoneMuted = LogHelperCompanion.isMicrophoneMuted(activity);
                InCallService inCallService = LogHelper.getInCallService();
                if (inCallService != null) {
                    inCallService.setMuted(!isMicrophoneMuted);
                }
            }
        }
    }
}
