/* Stand-in for AppLovin MAX's AppLovinSdkConfiguration. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    private final boolean testModeEnabled;

    AppLovinSdkConfiguration(boolean testModeEnabled) {
        this.testModeEnabled = testModeEnabled;
    }

    public boolean isTestModeEnabled() {
        return testModeEnabled;
    }
}
