/*
 * Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView): a plain
 * FrameLayout. loadAd answers on the main thread with a loaded blank banner, or with a failure when
 * MobileAds.failLoads is set.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * Setting it twice is allowed here; the SDK throws IllegalStateException on a second call.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        boolean fail = MobileAds.failLoads;
        MobileAds.post(() -> {
            // The listener in place when the answer arrives gets it, as with the SDK.
            AdListener listener = adListener;
            if (listener == null) return;
            if (fail) listener.onAdFailedToLoad(MobileAds.noFill());
            else listener.onAdLoaded();
        });
    }
}
