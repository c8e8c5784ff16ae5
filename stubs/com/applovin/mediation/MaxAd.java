/* Stand-in for AppLovin MAX's MaxAd. */
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    MaxNativeAd getNativeAd();

    String getNetworkName();
}
