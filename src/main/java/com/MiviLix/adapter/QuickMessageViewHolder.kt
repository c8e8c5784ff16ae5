/*
 * Binds one quick message row. It sets the text and picks a background from the item's first and
 * last flags, so the rows join into a grouped card. It then adds space under the final row and
 * wires clicks on the row and on its delete icon.
 */
package com.MiviLix.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageItemBinding as QuickMessageBinding
import app.dialer.model.QuickMessage
import app.dialer.res.DrawableRes

class QuickMessageViewHolder(private val adapter: QuickMessageAdapter, private val binding: QuickMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: QuickMessage) {
        binding.tvMessage.text = item.key
        itemView.run {
            // A lone message whose flags are both true gets the full card shape; in a run of
            // three, the rows get the top, middle and bottom shapes.
            val drawableRes = when {
                item.isFirstInList && item.isLastInList -> DrawableRes.bg_card
                item.isFirstInList -> DrawableRes.bg_top_corner
                item.isLastInList -> DrawableRes.bg_bottom_corner
                else -> DrawableRes.group_middle
            }
            setBackgroundResource(drawableRes)

            val updatedLayoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // With three messages, only absoluteAdapterPosition 2 gets 10 dp converted to
                // pixels; every other row gets 0, which also resets a recycled view.
                bottomMargin =
                    if (absoluteAdapterPosition == adapter.messagesList.size - 1) com.MiviLix.utility.DisplayUtils.dpToPx(10, context) else 0
            }
            layoutParams = updatedLayoutParams
            setOnClickListener(MessageClickListener(adapter, item, 0))

        }
        // INVISIBLE hides the divider under the last row but keeps its space in the layout.
        binding.view.visibility = if (item.isLastInList) View.INVISIBLE else View.VISIBLE

        binding.ivCancel.visibility = if (adapter.isDeleteVisible) View.VISIBLE else View.INVISIBLE
        binding.ivCancel.setOnClickListener(MessageClickListener(adapter, item, 1))
    }
}
