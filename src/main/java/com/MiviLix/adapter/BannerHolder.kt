/*
 * Binds a banner row in the favourites list: it asks the activity to fill the banner and shimmer
 * containers, then adds a bottom margin when either one ends up visible.
 */
package com.MiviLix.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.MiviLix.helper.showBannerAds
import app.binding.BannerContactItemBinding
import res.R

class BannerHolder(
    private val adapter: FavContactAdapter,
    private val binding: BannerContactItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindBanner() {
        adapter.activity.showBannerAds(
            bannerContainer = binding.bannerContainer,
            adsHolder = null,
            shimmerViewContainer = binding.shimmerViewContainer,
            event = "main_fav_banner_show"
        )

        // The check runs after showBannerAds returns, so it sees the visibility that call left
        // behind; the margin is only set here and never reset.
        if (binding.bannerContainer.isVisible || binding.shimmerViewContainer.isVisible) {
            binding.mainBannerLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin =
                    binding.mainBannerLayout.resources.getDimensionPixelSize(R.dimen.margin_12)
            }
        }
    }
}
