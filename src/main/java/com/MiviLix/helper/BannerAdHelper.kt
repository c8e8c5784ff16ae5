/*
 * Builds a banner theme from the app's color, size and font resources and queues an
 * AdActionRunnable of kind 0 on the UI thread. That runnable checks the network, then passes the
 * views to Dorvoto.showBannerAds with a BannerAdCallback. Only the headline and body text colors
 * depend on isDarkTheme. JvmName lets Java callers reach these top-level functions as static
 * members of BannerAdHelper.
 */
@file:JvmName("BannerAdHelper")

package com.MiviLix.helper

import android.app.Activity
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.Dorvoto.Constant.NativeTheme
import com.MiviLix.activity.BaseActivity
import com.MiviLix.extensions.isDarkTheme
import com.facebook.shimmer.ShimmerFrameLayout
import app.dialer.res.ColorRes
import app.dialer.res.DimenRes
import app.dialer.res.FontResources

fun Activity.prepareActivity() {
}


/**
 * adsHolder and shimmerViewContainer may be null. event goes to BannerAdCallback, which logs it
 * once the banner shows.
 */
fun BaseActivity.showBannerAds(
    bannerContainer: RelativeLayout,
    adsHolder: ConstraintLayout?,
    shimmerViewContainer: ShimmerFrameLayout?,
    event: String?
) {
    val currentTheme = NativeTheme(
        backgroundColor = ColorRes.transparent,
        headlineTextColor = if (isDarkTheme()) ColorRes.headline_dark else ColorRes.headline_light,
        bodyTextColor = if (isDarkTheme()) ColorRes.body_dark else ColorRes.body_light,
        ctaBackgroundColor = ColorRes.ctaBGColor,
        ctaTextColor = ColorRes.cta_txt,
        ctaStrokeColor = ColorRes.cta_stroke,
        adAttributionBackgroundColor = ColorRes.adAttribution_bg,
        adAttributionTextColor = ColorRes.adAttribution_txt,
        starRatingColor = ColorRes.ratingbar,
        headlineTextSize = DimenRes.headline_txt_size,
        bodyTextSize = DimenRes.body_txt_size,
        ctaTextSizeMax = DimenRes.cta_txt_size_max,
        ctaTextSizeMin = DimenRes.cta_txt_size_min,
        ctaRadius = DimenRes.cta_radius,
        ctaStroke = DimenRes.cta_stroke,
        adAttributionTextSize = DimenRes.adAttribution_txt_size,
        headlineFont = FontResources.roboto_500,
        bodyFont = FontResources.roboto_400,
        ctaFont = FontResources.roboto_600,
        adAttributionFont = FontResources.roboto_500
    )
    // AdActionRunnable casts each slot inside run, so a wrong type here fails only when the UI
    // thread runs it. The slots must be a BaseActivity, RelativeLayout, ShimmerFrameLayout,
    // ConstraintLayout, NativeTheme and String.
    runOnUiThread(
        AdActionRunnable(
            target = this@showBannerAds,
            extra = event,
            container = bannerContainer,
            host = shimmerViewContainer,
            holder = adsHolder,
            params = currentTheme,
            kind = 0,
        )
    )
}
