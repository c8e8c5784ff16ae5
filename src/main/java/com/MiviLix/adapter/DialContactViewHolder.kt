/*
 * Binds one blocked-number row in the recents list: the row's shape comes from its first/last
 * flags, the last adapter row gets extra bottom space, the name line falls back to the number, and
 * the cancel icon is wired to an action on the fragment.
 */
package com.MiviLix.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.MiviLix.extensions.ViewHelpers
import app.binding.DialContactItemBinding
import com.MiviLix.utility.DisplayUtils
import app.dialer.model.BlockNumber
import res.R

class DialContactViewHolder(
    private val dialer: RecentsFragment,
    private val binding: DialContactItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("ResourceType")
    fun bind(item: BlockNumber) {

        // An item that is both first and last matches the first branch and gets the full card, so
        // the order of the branches matters.
        val background = when {
            item.isFirstInList && item.isLastInList -> R.drawable.bg_card
            item.isFirstInList -> R.drawable.bg_top_corner
            item.isLastInList -> R.drawable.bg_bottom_corner
            else -> R.drawable.group_middle
        }
        itemView.setBackgroundResource(background)
        binding.view.isGone = item.isLastInList

        // Add a bottom margin below the last item
       val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // The margin is reset to 0 in the other case because recycled holders may still carry the
        // 10 dp margin from an earlier last position.
        layoutParams.bottomMargin = if (absoluteAdapterPosition == dialer.blockNumberArrayList.size - 1) DisplayUtils.dpToPx(10, itemView.context) else 0
        itemView.layoutParams = layoutParams

        // Bind data to views
        if (item.contactName == null) {
            binding.tvDialContactName.text = item.originalNumber
            ViewHelpers.hide(binding.tvDialContactNO)
        } else {
            binding.tvDialContactName.text = item.contactName
            binding.tvDialContactNO.text = item.originalNumber
            ViewHelpers.show(binding.tvDialContactNO)
        }

        binding.ivCancel.setOnClickListener(ActionClickListener2(dialer,1,item))
    }
}
