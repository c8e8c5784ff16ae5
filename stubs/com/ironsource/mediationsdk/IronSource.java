/*
 * Stand-in for IronSource/LevelPlay's IronSource entry class, which no registry serves. Nothing
 * goes to the network: loadInterstitial answers on the main thread with a ready blank ad, and only
 * a test's own call (failLoads = true) makes it fail. showInterstitial reports the ad opened, shown
 * and, having no screen to keep open, closed right after.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public class IronSource {
    /** Test switch of the stand-in: while true, loadInterstitial reports a failure. */
    public static boolean failLoads = false;

    private static LevelPlayInterstitialListener interstitialListener;
    private static boolean interstitialReady;

    public enum AD_UNIT { INTERSTITIAL }

    /**
     * Ignores its key and ad units; nothing is initialised here.
     */
    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
    }

    /**
     * Empty here: no test suite opens.
     */
    public static void launchTestSuite(Context context) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        boolean fail = failLoads;
        post(() -> {
            interstitialReady = !fail;
            if (interstitialListener == null) return;
            if (fail) interstitialListener.onAdLoadFailed(new IronSourceError(509, "No ads to show"));
            else interstitialListener.onAdReady(new AdInfo());
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(Activity activity) {
        interstitialReady = false;
        post(() -> {
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener == null) return;
            AdInfo info = new AdInfo();
            listener.onAdOpened(info);
            listener.onAdShowSucceeded(info);
            post(() -> listener.onAdClosed(info));
        });
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
