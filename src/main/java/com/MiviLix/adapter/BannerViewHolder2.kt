/*
 * Binds a banner row in the recent calls list: it asks the activity to show a banner ad in the
 * row's container, with its shimmer placeholder, and then gives the banner layout a top margin if
 * either of those views ends up visible.
 */
package com.MiviLix.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.MiviLix.helper.showBannerAds
import app.binding.BannerContactItemBinding
import app.dialer.res.DimenRes

class BannerViewHolder2(private val adapter: RecentCallsAdapter, private val binding: BannerContactItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindBanner() {
        adapter.getActivity().showBannerAds(
            binding.bannerContainer,
            null,
            binding.shimmerViewContainer,
            "main_recent_banner_show"
        )
        // When neither view is visible, the margin is left as it was.
        if (binding.bannerContainer.isVisible || binding.shimmerViewContainer.isVisible) {
            binding.mainBannerLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = binding.mainBannerLayout.resources.getDimensionPixelSize(DimenRes.margin_8)
            }
        }
    }
}
