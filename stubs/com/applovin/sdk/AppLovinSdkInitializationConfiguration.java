/* Stand-in for AppLovin MAX's AppLovinSdkInitializationConfiguration. */
package com.applovin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppLovinSdkInitializationConfiguration {
    private final boolean testMode;

    private AppLovinSdkInitializationConfiguration(boolean testMode) {
        this.testMode = testMode;
    }

    /** Test mode is on when test device advertising ids were given. */
    boolean isTestMode() {
        return testMode;
    }

    /**
     * Drops the SDK key, which AppLovin's builder keeps for initialisation.
     */
    public static Builder builder(String sdkKey, Context context) {
        return new Builder();
    }

    public static class Builder {
        private final List<String> testDeviceAdvertisingIds = new ArrayList<>();

        public Builder setMediationProvider(String provider) {
            return this;
        }

        public Builder setTestDeviceAdvertisingIds(List<String> ids) {
            testDeviceAdvertisingIds.clear();
            if (ids != null) testDeviceAdvertisingIds.addAll(ids);
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(!testDeviceAdvertisingIds.isEmpty());
        }
    }
}
