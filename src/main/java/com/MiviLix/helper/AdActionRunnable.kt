package com.MiviLix.helper

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.t_2
import com.Dorvoto.Dorvoto
import com.Dorvoto.Constant.NativeTheme
import com.MiviLix.activity.BaseActivity
import com.MiviLix.utility.isNetworkAvailable
import com.applovin.impl.g4_2
import com.applovin.impl.mediation.MaxAdapterParametersImpl
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.mediation.g_2
import com.applovin.impl.r4_2
import com.applovin.mediation.adapter.MaxSignalProvider
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters
import com.facebook.shimmer.ShimmerFrameLayout
import com.ironsource.b8
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.l_2

/**
 * One Runnable for five actions. kind picks the branch, and each branch casts the six slots to
 * fixed types, so a mismatched argument throws ClassCastException when run, not when built.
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

    /**
     * Typed entry for kind 2. The argument order differs from the primary constructor, but each
     * value still lands in the slot the kind 2 branch reads.
     */
    constructor(
        target: MaxFullscreenAdImpl,
        extra: String,
        container: String,
        host: Activity,
        holder: ViewGroup,
        params: t_2,
    ) : this(target, container, host, holder, params, extra, 2)

    override fun run() {
        when (kind) {
            0 -> {
                val theHelpingActivity = target as BaseActivity
                val bannerContainer = container as RelativeLayout
                val currentTheme = params as NativeTheme
                val event = extra as String?
                val isConnected = theHelpingActivity.isNetworkAvailable()
                // shimmer and adsHolder may be null, and only non-null ones are passed to e_2.e.
                val shimmer = host as ShimmerFrameLayout?
                val adsHolder = holder as ConstraintLayout?
                if (!isConnected) {
                    com.bumptech.glide.e_2.e(bannerContainer)
                    if (shimmer != null) {
                        com.bumptech.glide.e_2.e(shimmer)
                    }
                    if (adsHolder != null) {
                        com.bumptech.glide.e_2.e(adsHolder)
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
            1 -> {
                val paramsValue = params as r4_2
                MediationServiceImpl.f(
                    target as MediationServiceImpl,
                    container as g4_2,
                    host as g_2,
                    holder as MaxAdapterParametersImpl,
                    paramsValue,
                    extra as Activity,
                )
            }
            2 -> {
                val viewGroup = holder as ViewGroup
                val paramsValue = params as t_2
                MaxFullscreenAdImpl.d(
                    target as MaxFullscreenAdImpl,
                    extra as String,
                    container as String,
                    host as Activity,
                    viewGroup,
                    paramsValue,
                )
            }
            3 -> {
                val paramsValue = params as r4_2
                g_2.d(
                    target as g_2,
                    container as MaxSignalProvider,
                    host as MaxAdapterSignalCollectionParameters,
                    holder as Activity,
                    paramsValue,
                    extra as g4_2,
                )
            }
            else -> {
                // Any kind other than 0 to 3 takes this branch.
                val layoutParams = params as FrameLayout.LayoutParams
                l_2.b(
                    target as IronSourceBannerLayout,
                    container as View,
                    host as ISBannerSize,
                    holder as Context,
                    layoutParams,
                    extra as b8,
                )
            }
        }
    }
}
