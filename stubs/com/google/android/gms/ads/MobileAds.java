/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds), which no registry serves.
 * Nothing goes to the network: initialisation and every load answer on the main thread with a
 * blank ad. Only a test's own call (failLoads = true) makes the loads fail.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Test switch of the stand-in: while true, every load reports a LoadAdError. */
    public static boolean failLoads = false;

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /** Delivers a callback on the main thread, as the SDK does. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Answers a full-screen ad's load on the main thread: the ad, or noFill while failLoads is set. */
    public static <T> void answer(AdLoadCallback<T> callback, Supplier<T> ad) {
        // failLoads is read at the call, so setting it later leaves a pending load as it was.
        boolean fail = failLoads;
        post(() -> {
            if (fail) callback.onAdFailedToLoad(noFill());
            else callback.onAdLoaded(ad.get());
        });
    }

    /** Shows a full-screen ad: shown, its impression and, having no screen to keep open, its dismissal. */
    public static void present(Supplier<FullScreenContentCallback> content) {
        post(() -> {
            FullScreenContentCallback callback = content.get();
            if (callback == null) return;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            post(callback::onAdDismissedFullScreenContent);
        });
    }

    /** The error a failing load of the stand-in reports. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }
}
