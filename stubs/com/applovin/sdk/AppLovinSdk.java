/*
 * Stand-in for AppLovin MAX's AppLovinSdk, which no registry serves. Nothing goes to the network:
 * initialisation and every load answer on the main thread (a loaded blank ad). Only a test's own
 * call (failLoads = true) makes the loads fail.
 */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAd;

public class AppLovinSdk {
    /** Test switch of the stand-in: while true, every MAX load reports a MaxError. */
    public static boolean failLoads = false;

    private static AppLovinSdk instance;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration,
            SdkInitializationListener listener) {
        post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration(configuration.isTestMode())));
    }

    /** Delivers a callback on the main thread, as the SDK does. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The error a failing load of the stand-in reports. */
    public static MaxError noFill() {
        return new MaxError() {
            @Override
            public String getMessage() {
                return "No Fill";
            }
        };
    }

    /** A loaded ad of the stand-in: blank, with no assets. */
    public static MaxAd blankAd(MaxNativeAd nativeAd) {
        return new MaxAd() {
            @Override
            public MaxNativeAd getNativeAd() {
                return nativeAd;
            }

            @Override
            public String getNetworkName() {
                return "AppLovin";
            }
        };
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
