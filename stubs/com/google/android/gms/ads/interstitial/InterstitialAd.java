/*
 * Stand-in for Google Mobile Ads' InterstitialAd. load answers on the main thread with a blank
 * ad (or a failure when MobileAds.failLoads is set); show reports it shown, its impression and,
 * having no screen to keep open, its dismissal right after.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        boolean fail = MobileAds.failLoads;
        MobileAds.post(() -> {
            if (fail) callback.onAdFailedToLoad(MobileAds.noFill());
            else callback.onAdLoaded(new InterstitialAd());
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        MobileAds.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback == null) return;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            MobileAds.post(callback::onAdDismissedFullScreenContent);
        });
    }
}
