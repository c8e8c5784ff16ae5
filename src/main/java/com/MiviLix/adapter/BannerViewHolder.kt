/*
 * Holds a call history row that shows a banner ad, loading it through the adapter's activity into
 * the row's own container.
 */
package com.MiviLix.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerContactItemBinding
import com.MiviLix.helper.showBannerAds

class BannerViewHolder(private val adapter: CallHistoryAdapter, private val binding: BannerContactItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun loadBanner() {
        val activity = adapter.activity
        val bannerContainer = binding.bannerContainer

       // Passes the shimmer container beside the banner container, null for the second argument,
       // and a fixed key string.
       activity.showBannerAds( bannerContainer,null, binding.shimmerViewContainer,"history_banner_show")
    }
}
