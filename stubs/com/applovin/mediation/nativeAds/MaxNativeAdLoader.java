/*
 * Stand-in for AppLovin MAX's MaxNativeAdLoader. loadAd answers on the main thread with a blank
 * native ad (or a failure when AppLovinSdk.failLoads is set); render has no assets to fill.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fail = AppLovinSdk.failLoads;
        AppLovinSdk.post(() -> {
            if (listener == null) return;
            if (fail) listener.onNativeAdLoadFailed(adUnitId, AppLovinSdk.noFill());
            else listener.onNativeAdLoaded(null, AppLovinSdk.blankAd(new MaxNativeAd()));
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        return ad != null;
    }
}
