package com.Dorvoto.Banner

import android.view.View
import android.widget.TextView
import com.Dorvoto.R
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * The Max twin of AdmobLayoutSizer: when the container is shorter than the template (minHeight),
 * the bottom row goes; then the view, added invisible, is shown.
 */
class MaxLayoutSizer(
    val headline: TextView?,
    val minHeight: Int,
    val extraHeight: Int,
    val adView: MaxNativeAdView
) : Runnable {
    override fun run() {
        val height = adView.layoutParams.height
        // As in AdmobLayoutSizer, heights of 0, -1 and -2 keep the row. If there is no bottomView,
        // the ?. call does nothing.
        if (height in 1 until minHeight) adView.findViewById<View>(R.id.bottomView)?.visibility = View.GONE
        adView.requestLayout()
        adView.visibility = View.VISIBLE
    }
}
