package com.MiviLix.helper

import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.Dorvoto.Banner.BannerCallBack
import com.Dorvoto.Banner.BannerErrors
import com.MiviLix.activity.BaseActivity
import com.MiviLix.utility.EventLogger
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Callback for the kind 0 banner flow. A null shimmer or holder is skipped in every case.
 */
class BannerAdCallback(
    private val bannerContainer: RelativeLayout,
    private val adsHolder: ConstraintLayout?,
    private val activity: BaseActivity,
    private val shimmerViewContainer: ShimmerFrameLayout?,
    private val event: String?
) : BannerCallBack {

    override fun onShow() {
        shimmerViewContainer?.let { com.bumptech.glide.e_2.e(it) }
        // The event is logged only when a banner is shown, and a null event is passed on as is.
        adsHolder?.let { com.bumptech.glide.e_2.f(it) }
        EventLogger.logEventWithParams(activity, event, null)
    }

    override fun onFailed(bannerErrors: BannerErrors) {
        // On failure all three views go to e_2.e, the same as the offline path.
        com.bumptech.glide.e_2.e(bannerContainer)
        shimmerViewContainer?.let { com.bumptech.glide.e_2.e(it) }
        adsHolder?.let { com.bumptech.glide.e_2.e(it) }
    }

    override fun onOverride() {
    }

    /**
     * If not eligible, the container and shimmer go to e_2.e and adsHolder is left alone. If
     * eligible, only the container goes to e_2.f.
     */
    override fun onEligibilityCheck(eligible: Boolean, bannerErrors: BannerErrors?) {
        if (!eligible) {
            com.bumptech.glide.e_2.e(bannerContainer)
            shimmerViewContainer?.let { com.bumptech.glide.e_2.e(it) }
        } else {
            com.bumptech.glide.e_2.f(bannerContainer)
        }
    }

    override fun onOverridePrevent(bannerErrors: BannerErrors) {
    }
}
