/* Stand-in for Google Mobile Ads' AdRequest. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdRequest {
    private AdRequest() {
    }

    /** True when test device ids are set, which is how a test device is declared to the SDK. */
    public boolean isTestDevice(Context context) {
        // Any test id counts here; the SDK matches this device's own id.
        return !MobileAds.getRequestConfiguration().getTestDeviceIds().isEmpty();
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
