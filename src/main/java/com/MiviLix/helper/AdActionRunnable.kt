package com.MiviLix.helper

import android.app.Activity
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.Dorvoto.Dorvoto
import com.Dorvoto.Constant.NativeTheme
import com.MiviLix.activity.BaseActivity
import com.MiviLix.utility.isNetworkAvailable
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The banner-showing action (kind 0). Each slot is cast to a fixed type, so a mismatched argument
 * throws ClassCastException when run, not when built. The merged AppLovin and IronSource kinds,
 * which only those SDKs' internals called, are not part of the app.
 */
class AdActionRunnable(
    val target: Any?,
    val container: Any?,
    val host: Any?,
    val holder: Any?,
    val params: Any?,
    val extra: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val theHelpingActivity = target as BaseActivity
                val bannerContainer = container as RelativeLayout
                val currentTheme = params as NativeTheme
                val event = extra as String?
                val isConnected = theHelpingActivity.isNetworkAvailable()
                // shimmer and adsHolder may be null, and only non-null ones are passed to ViewHelpers.hide.
                val shimmer = host as ShimmerFrameLayout?
                val adsHolder = holder as ConstraintLayout?
                if (!isConnected) {
                    com.MiviLix.extensions.ViewHelpers.hide(bannerContainer)
                    if (shimmer != null) {
                        com.MiviLix.extensions.ViewHelpers.hide(shimmer)
                    }
                    if (adsHolder != null) {
                        com.MiviLix.extensions.ViewHelpers.hide(adsHolder)
                    }
                }
                Dorvoto.showBannerAds(
                    context = theHelpingActivity,
                    container = bannerContainer,
                    theme = currentTheme,
                    back = BannerAdCallback(
                        bannerContainer = bannerContainer,
                        adsHolder = adsHolder,
                        activity = theHelpingActivity,
                        shimmerViewContainer = shimmer,
                        event = event
                    )
                )
            }
        }
    }
}
