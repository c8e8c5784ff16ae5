/*
 * Sets up the dial pad's fixed row of contact actions once, when the holder is built. Each action
 * view gets a click listener carrying its id, and the inner layout gets a top margin.
 */
package com.MiviLix.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContactActionsBinding
import app.dialer.res.DimenRes

class ContactActionsViewHolder(
    private val adapter: DialPadAdapter,
    private val binding: ContactActionsBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            // These ids must match the branches in ActionClickListener, where any id other than 0
            // or 1 sends a message.
            llCreateNewContact.setOnClickListener(ActionClickListener(adapter, 0))
            llAddToContact.setOnClickListener(ActionClickListener(adapter, 1))
            llSendAMsg.setOnClickListener(ActionClickListener(adapter, 2))
        }

        with(binding.mainOtherLayout) {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The dimension resource is resolved to pixels for the current screen density.
                topMargin = this@with.resources.getDimensionPixelSize(DimenRes.margin_12)
                layoutParams = this
            }
        }
    }
}
