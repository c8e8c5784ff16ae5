package com.MiviLix.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHeaderBinding
import app.dialer.model.CallHistoryItem

/**
 * A date header of the call history list: shows the day its calls were made on.
 */
class CallHistoryHeaderHolder(private val adapter: CallHistoryAdapter, private val binding: ItemHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CallHistoryItem) {
        // A header row's groupKey is its display title: the day shared by the calls below it.
        binding.titleText.text = item.groupKey
    }
}
