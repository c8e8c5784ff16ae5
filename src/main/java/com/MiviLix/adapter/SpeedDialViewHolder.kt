/*
 * Binds one speed dial slot into a row. The row gets a rounded background from its place in the
 * list, a bottom gap under the adapter's last row, an index label, the contact name, a divider and
 * a remove button. Taps on the row and on the remove icon go to the adapter's speedDialListener,
 * with the item or its id.
 */
package com.MiviLix.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SpeedDialItemBinding
import app.dialer.model.SpeedDial
import app.dialer.res.DrawableRes
import com.MiviLix.utility.DisplayUtils

class SpeedDialViewHolder(private val adapter: SpeedDialAdapter, private val binding: SpeedDialItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(item: SpeedDial) {

        with(itemView) {

            // A single slot gets the full card, the first and last slots get top or bottom
            // corners, and all others get the middle background.
            setBackgroundResource(
                when {
                    item.isFirstInList && item.isLastInList -> DrawableRes.bg_card
                    item.isFirstInList -> DrawableRes.bg_top_corner
                    item.isLastInList -> DrawableRes.bg_bottom_corner
                    else -> DrawableRes.group_middle
                }
            )

            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Compares absoluteAdapterPosition with arrayList's size; with 9 entries, only
                // position 8 gets the 10 dp gap.
                bottomMargin =
                    if (absoluteAdapterPosition == adapter.arrayList.size - 1) DisplayUtils.dpToPx(
                        10, context
                    ) else 0
                layoutParams = this
            }

            setOnClickListener {
                adapter.speedDialListener.onContactSelected(item)
            }

        }

        with(binding) {
            // Shows the slot's id followed by a dot, so id 3 becomes "3.".
            tvIndex.text = "${item.id}."

            // The name is blanked when the slot has no number.
            tvContactName.text = if (item.hasNumber()) item.displayName else ""

            // Setup last item divider
            view.visibility = if (item.isLastInList) View.GONE else View.VISIBLE
            // The remove icon follows displayName rather than hasNumber, so it shows whenever a
            // name is set, even if the name text was blanked above.
            ivCancel.visibility = if (item.displayName.isEmpty()) View.GONE else View.VISIBLE

            // Removal passes only the id, so the listener identifies the slot by its id.
            ivCancel.setOnClickListener {
                adapter.speedDialListener.onSpeedDialRemoved(item.id)
            }

        }
    }
}
