/* Stand-in for AppLovin MAX's MaxNativeAd. The stand-in's ads are blank: every asset is null. */
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAd {
    public MaxNativeAdImage getIcon() {
        return null;
    }

    public View getMediaView() {
        return null;
    }

    public View getOptionsView() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public static class MaxNativeAdImage {
    }
}
