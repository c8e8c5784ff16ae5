/*
 * Stand-in for AppLovin MAX's MaxInterstitialAd. loadAd answers on the main thread with a blank ad
 * (or a failure when AppLovinSdk.failLoads is set); showAd reports it displayed and, having no
 * screen to keep open, hidden right after.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fail = AppLovinSdk.failLoads;
        AppLovinSdk.post(() -> {
            if (fail) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, AppLovinSdk.noFill());
                return;
            }
            ad = AppLovinSdk.blankAd(null);
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        AppLovinSdk.post(() -> {
            if (listener == null || shown == null) return;
            listener.onAdDisplayed(shown);
            AppLovinSdk.post(() -> listener.onAdHidden(shown));
        });
    }
}
