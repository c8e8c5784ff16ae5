package com.MiviLix.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.TypeItemBinding
import app.dialer.model.RecentType
import app.dialer.res.ColorRes
import app.dialer.res.DrawableRes

/** One call-type filter chip above the recents; the selected chip is filled. */
class RecentTypeViewHolder(
    private val adapter: RecentTypeAdapter,
    private val binding: TypeItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(recentType: RecentType, isSelected: Boolean) {
        binding.tvType.text = recentType.recentName
        // Background and text colour are both set on every bind, because a recycled chip keeps the
        // last chip's state.
        binding.tvType.setBackgroundResource(if (isSelected) DrawableRes.bg_recent_type else DrawableRes.bg_unselect_recent_type)
        // White text goes on the filled, selected chip.
        binding.tvType.setTextColor(adapter.activity.getColor(if (isSelected) ColorRes.white else ColorRes.main_text_color))
    }
}
