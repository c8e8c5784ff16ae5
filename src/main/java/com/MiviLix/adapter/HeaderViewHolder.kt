package com.MiviLix.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHeaderBinding
import app.dialer.model.RecentCallGroup

/** A section title row of the contacts or recents list. */
class HeaderViewHolder(
    private val adapter: RecyclerView.Adapter<*>,
    val binding: ItemHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    /** A recents header carries its title (the calls' day) as its name. */
    fun bind(header: RecentCallGroup) {
        // The adapter is typed loosely so the contacts and recents adapters can share this holder.
        binding.titleText.text = header.name
    }
}
