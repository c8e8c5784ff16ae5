/*
 * Row holder for the banner slot in the contact list. refreshBanner asks the activity to load a
 * banner into the container, with the shimmer view as placeholder, under the given preference key.
 * It then applies the top margin only if either of those views ended up visible.
 */
package com.MiviLix.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.MiviLix.helper.showBannerAds
import app.binding.BannerContactItemBinding
import app.dialer.res.DimenRes

class BannerViewHolder3(
    private val contactAdapter: ContactAdapter,
    private val binding: BannerContactItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun refreshBanner() {
        val activity = contactAdapter.getActivity()

        activity.showBannerAds(
            binding.bannerContainer,
            null,
            binding.shimmerViewContainer,
            "main_contacts_banner_show"
        )

        // Check if banner is visible
        val isBannerVisible = binding.bannerContainer.isVisible || binding.shimmerViewContainer.isVisible
        // When neither view is visible, the margin is left as it was.
        if (!isBannerVisible) {
            return
        }

        // Dynamically control top margin
        binding.mainBannerLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = binding.mainBannerLayout.resources.getDimensionPixelSize(DimenRes.margin_12)
        }
    }
}
