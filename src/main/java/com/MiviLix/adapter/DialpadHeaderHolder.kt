package com.MiviLix.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHeaderBinding
import app.dialer.model.DialPadItem

/** A section title row of the dialpad's results ("Recent calls", "All contacts"). */
class DialpadHeaderHolder(
    private val adapter: DialPadAdapter,
    val binding: ItemHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(header: DialPadItem) {
        // Header rows reuse the item's name field for the section title.
        binding.titleText.text = header.name
    }
}
