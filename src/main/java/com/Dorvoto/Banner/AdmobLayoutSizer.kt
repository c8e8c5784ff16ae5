package com.Dorvoto.Banner

import android.view.View
import com.Dorvoto.databinding.AdmobNative1Binding
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Posted once the container is laid out: the ad view already has the container's height. When that
 * height is short of the template's own (minHeight), the bottom row goes so the rest fits; then
 * the view, added invisible, is shown.
 */
class AdmobLayoutSizer(
    val minHeight: Int,
    val extraHeight: Int,
    val binding: AdmobNative1Binding,
    val adView: NativeAdView
) : Runnable {
    override fun run() {
        val height = adView.layoutParams.height
        // Only a real height from 1 to minHeight - 1 hides the row. A height of 0, -1
        // (match_parent) or -2 (wrap_content) keeps it.
        if (height in 1 until minHeight) binding.bottomView.visibility = View.GONE
        adView.requestLayout()
        // The view becomes visible only after the resize, so the template is never seen at the
        // wrong size.
        adView.visibility = View.VISIBLE
    }
}
