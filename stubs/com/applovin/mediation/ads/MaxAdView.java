/*
 * Stand-in for AppLovin MAX's banner view (MaxAdView): a plain FrameLayout. loadAd answers on the
 * main thread with a loaded blank banner, or a failure when AppLovinSdk.failLoads is set.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads once; MAX banners keep refreshing themselves on a timer.
     */
    public void loadAd() {
        boolean fail = AppLovinSdk.failLoads;
        AppLovinSdk.post(() -> {
            if (listener == null) return;
            if (fail) listener.onAdLoadFailed(adUnitId, AppLovinSdk.noFill());
            else listener.onAdLoaded(AppLovinSdk.blankAd(null));
        });
    }
}
