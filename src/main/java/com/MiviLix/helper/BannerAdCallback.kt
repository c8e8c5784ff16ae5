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
        shimmerViewContainer?.let { com.MiviLix.extensions.ViewHelpers.hide(it) }
        // The event is logged only when a banner is shown, and a null event is passed on as is.
        adsHolder?.let { com.MiviLix.extensions.ViewHelpers.show(it) }
        EventLogger.logEventWithParams(activity, event, null)
    }

    override fun onFailed(bannerErrors: BannerErrors) {
        // On failure all three views go to ViewHelpers.hide, the same as the offline path.
        com.MiviLix.extensions.ViewHelpers.hide(bannerContainer)
        shimmerViewContainer?.let { com.MiviLix.extensions.ViewHelpers.hide(it) }
        adsHolder?.let { com.MiviLix.extensions.ViewHelpers.hide(it) }
    }

    override fun onOverride() {
    }

    /**
     * If not eligible, the container and shimmer go to ViewHelpers.hide and adsHolder is left alone. If
     * eligible, only the container goes to ViewHelpers.show.
     */
    override fun onEligibilityCheck(eligible: Boolean, bannerErrors: BannerErrors?) {
        if (!eligible) {
            com.MiviLix.extensions.ViewHelpers.hide(bannerContainer)
            shimmerViewContainer?.let { com.MiviLix.extensions.ViewHelpers.hide(it) }
        } else {
            com.MiviLix.extensions.ViewHelpers.show(bannerContainer)
        }
    }

    override fun onOverridePrevent(bannerErrors: BannerErrors) {
    }
}
