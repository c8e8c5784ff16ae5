/*
 * Binds one call history entry into a row. It picks a rounded background from the item's place in
 * its group, hides the divider on the group's last row and adds space under the list's final row.
 * It then fills in the call type icon, a formatted duration, the number and the call time. The
 * adapter's callHistoryList is read only to find the last position.
 */
package com.MiviLix.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import app.binding.CallLogItemBinding
import app.dialer.model.CallHistoryItem
import app.dialer.res.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.MiviLix.extensions.getCallIcon
import com.MiviLix.utility.DisplayUtils
import java.util.Locale

class CallLogViewHolder(private val adapter: CallHistoryAdapter, private val binding: CallLogItemBinding) :
    RecyclerView.ViewHolder(binding.root)  {

    @SuppressLint("SetTextI18n")
    fun bind(item: CallHistoryItem) {
        with(itemView) {
            // A lone item gets the full card, the first gets top corners, the last gets bottom
            // corners and others the middle background, so consecutive rows join into one card.
            setBackgroundResource(
                if (item.isFirstInGroup && item.isLastInGroup) DrawableRes.bg_card
                else if (item.isFirstInGroup) DrawableRes.bg_top_corner
                else if (item.isLastInGroup) DrawableRes.bg_bottom_corner
                else DrawableRes.group_middle
            )

            binding.view.visibility = if (item.isLastInGroup) View.GONE else View.VISIBLE

            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Only the row at the list's last index gets a 10 dp gap; every other row is reset
                // to 0 because reused holders keep their old params.
                bottomMargin =
                    if (position == adapter.callHistoryList.size - 1) DisplayUtils.dpToPx(
                        10, context
                    ) else 0
                // Reassigning the params makes the view apply the changed margin.
                layoutParams = this
            }
        }

        binding.apply {
            val icon = getCallIcon(item.type)
            binding.ivCallType.setImageDrawable(icon)


            // Duration as [hh:]mm:ss, hours only from one hour on
            val duration = item.duration
            val builder = StringBuilder(8)
            val hours = duration / 3600
            val minutes = duration % 3600 / 60
            val seconds = duration % 60
            // Example: 3725 seconds gives hours 1, minutes 2, seconds 5 and shows 01:02:05, while
            // 125 seconds shows 02:05; 100 hours or more prints more than two hour digits.
            if (duration >= 3600) {
                builder.append(String.format(Locale.getDefault(), "%02d", hours))
                builder.append(":")
            }
            tvDuration.text = builder.append(String.format(Locale.getDefault(), "%02d", minutes)).append(":")
                .append(String.format(Locale.getDefault(), "%02d", seconds))
                .toString()
            tvPhoneNo.text = item.phoneNumber
            // formatCallTime returns a pair, and only its second part is shown here.
            tvCallTime.text = DisplayUtils.formatCallTime(item.startTS).second
        }
    }

}
