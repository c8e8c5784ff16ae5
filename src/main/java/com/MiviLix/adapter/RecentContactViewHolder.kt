/*
 * Binds a recent call entry into the dial pad list. The row gets a default avatar, the adapter's
 * card background and divider, and a click that reports the item to the adapter's listener. It
 * also shows the name with the search text highlighted, plus the date and time from the call
 * timestamp. Unlike contact rows, all highlighting here runs synchronously on the calling thread.
 */
package com.MiviLix.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRecentCallDialpadBinding
import app.dialer.model.DialPadItem
import app.dialer.res.ColorRes
import app.dialer.res.DrawableRes
import com.MiviLix.extensions.highlightDigits
import com.MiviLix.extensions.highlightText
import com.MiviLix.utility.DisplayUtils

class RecentContactViewHolder(private val adapter: DialPadAdapter,private val binding: ItemRecentCallDialpadBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DialPadItem, position: Int) {
        with(itemView) {
            // Every recent row shows the default profile drawable; no photo is loaded for recents.
            binding.ivRecentContact.setImageResource(DrawableRes.ic_default_contact_profile)

        }
        
        itemView.apply {
            setBackgroundResource(adapter.getCardBackground(position))
            binding.view.visibility =
                if (item.isLastRecent) View.GONE else View.VISIBLE
            setOnClickListener { adapter.dialPadItemListener.recentClick(item) }
        }

        with(binding.tvDialRecentName) {
            val text = item.name
            when {
                adapter.textToHighlight.isEmpty() -> {
                    // Resetting to plain text replaces any highlighted span left on this reused
                    // view by an earlier bind.
                    setText(text)
                    setTextColor(this.resources.getColor(ColorRes.main_text_color, null))
                }

                else -> {
                    // A case-insensitive prefix match uses highlightText, and otherwise
                    // highlightDigits is applied; for example, search text "jo" on the name "John"
                    // takes the first branch.
                    val spannableString = if (text.startsWith(adapter.textToHighlight, true)) {
                        highlightText(
                            adapter.getActivity().getColor(ColorRes.selected_view_color),
                            text,
                            adapter.textToHighlight
                        )
                    } else {
                        highlightDigits(
                            adapter.getActivity().getColor(ColorRes.selected_view_color),
                            text,
                            adapter.textToHighlight
                        )
                    }
                    setText(spannableString)
                }

            }
        }
        with(binding) {
            // formatCallTime's pair is destructured as date then time, and both halves are shown
            // here.
            val (date, time) = DisplayUtils.formatCallTime(item.timestamp)
            tvTime.text = time
            tvDate.text = date
        }
    }
}
