package com.Dorvoto

import android.content.Context

import com.Dorvoto.AppOpen.AppOpen
import com.Dorvoto.Banner.Banner
import com.Dorvoto.Constant.AdFormat
import com.Dorvoto.Interstitial.Interstitial
import com.Dorvoto.Native.Native

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the SDK setup first and then loads each requested format on the main dispatcher.
 */
suspend fun runDorvotoInit(
    context: Context,
    config: Config?,
    interstitial: Interstitial?,
    banner: Banner?,
    native: Native?,
    appOpen: AppOpen?,
    listener: DorvotoInitListner?,
    adFormats: List<AdFormat>
) {
    Dorvoto.initSDKs(
        context = context,
        config = config,
        interstitial = interstitial,
        banner = banner,
        n = native,
        open = appOpen,
        listner = listener
    )
    withContext(Dispatchers.Main) {
        // Checked after initSDKs returns, so it reflects what setup decided. When ads are off,
        // nothing is loaded.
        if (!Dorvoto.isAdsEnabled) return@withContext
        // Formats load in list order. A format listed twice is loaded twice.
        adFormats.forEach { format ->
            when (format) {
                AdFormat.Interstitial -> Dorvoto.loadInterstitialAds(
                    context = context,
                    interstitial = interstitial,
                )
                AdFormat.Banner -> Dorvoto.loadBannerAds(context = context, banner = banner)
                AdFormat.Native -> Dorvoto.loadNativeAds(context = context, n = native)
                AdFormat.AppOpen -> Dorvoto.loadAppOpenAds(context = context, open = appOpen)
            }
        }
    }
}
