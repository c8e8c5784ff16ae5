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
 * Builds the theme and starts the kind 0 banner flow through runOnUiThread, which runs it at once
 * on the UI thread and posts it from any other thread.
 */
fun BaseActivity.showBannerAds(
    bannerContainer: RelativeLayout,
    adsHolder: ConstraintLayout?,
    shimmerViewContainer: ShimmerFrameLayout?,
    event: String?
) {
    // Only the headline and body colours depend on isDarkTheme, read once here. Every other value
    // is fixed.
    val currentTheme = NativeTheme(
        backgroundColor = ColorRes.transparent,
        headlineTxtColor = if (isDarkTheme()) ColorRes.headline_dark else ColorRes.headline_light,
        bodyTxtColor = if (isDarkTheme()) ColorRes.body_dark else ColorRes.body_light,
        ctaBgColor = ColorRes.ctaBGColor,
        ctaTxtColor = ColorRes.cta_txt,
        ctaOutlineColor = ColorRes.cta_stroke,
        adAttributionBgColor = ColorRes.adAttribution_bg,
        adAttributionTxtColor = ColorRes.adAttribution_txt,
        ratingBarColor = ColorRes.ratingbar,
        headlineTxtSize = DimenRes.headline_txt_size,
        bodyTxtSize = DimenRes.body_txt_size,
        ctaTxtMaxSize = DimenRes.cta_txt_size_max,
        ctaTxtMinSize = DimenRes.cta_txt_size_min,
        ctaRadius = DimenRes.cta_radius,
        ctaStroke = DimenRes.cta_stroke,
        adAttributionTxtSize = DimenRes.adAttribution_txt_size,
        headlineTxtFontRes = FontResources.roboto_500,
        bodyTxtFontRes = FontResources.roboto_400,
        ctaTextFontRes = FontResources.roboto_600,
        adAttributionTxtFontRes = FontResources.roboto_500
    )
    // event goes in extra and shimmer goes in host, because kind 0 reads them back from those
    // slots. Keep this pairing.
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
