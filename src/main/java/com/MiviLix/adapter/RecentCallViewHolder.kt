/*
 * Binds one recent-call group row and handles taps on it. bind sets the position-based background
 * and end margin, divider, checkbox, avatar, name with call count, time of day and call-type icon.
 * It also attaches the overflow button's ActionClickListener2 and the row's CallClickListener.
 * toggleSelection flips the group's membership in the adapter's shared selectedRecentCont map when
 * the checkbox is visible, then reports the new count. Otherwise it asks the RecentCallsFragment
 * to call the group.
 */
package com.MiviLix.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.MiviLix.activity.CallClickListener
import com.MiviLix.extensions.getCallIcon
import com.MiviLix.fragment.RecentCallsFragment
import com.MiviLix.utility.getPreferences
import com.MiviLix.utility.loadContactAvatar
import com.MiviLix.extensions.ViewHelpers
import app.binding.RecentCallItemBinding as RecentItemBinding
import com.MiviLix.utility.DisplayUtils
import app.dialer.model.RecentCallGroup
import java.util.Calendar
import java.util.Locale

class RecentCallViewHolder(
    val adapter: RecentCallsAdapter,
    private val binding: RecentItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    
    companion object {
        @JvmStatic
        fun toggleSelection(holder: RecentCallViewHolder, recentCall: RecentCallGroup, adapter: RecentCallsAdapter) {
            // Checkbox visibility decides whether a tap selects the row or places a call.
            if (holder.binding.checkBox.isVisible) {
                if (holder.adapter.selectedRecentCont.containsKey(recentCall.id)) {
                    holder.adapter.selectedRecentCont.remove(recentCall.id)
                } else {
                    holder.adapter.selectedRecentCont[recentCall.id] = recentCall
                }
                holder.binding.checkBox.isChecked = holder.adapter.selectedRecentCont.containsKey(recentCall.id)
                holder.adapter.onSelectionChanged(holder.adapter.selectedRecentCont.size, holder.adapter.isCheckBoxVisible)
            } else {
                // If the adapter has no click listener, the tap does nothing.
                adapter.getAdapterClickListener()?.let { (it as RecentCallsFragment).callContact(recentCall) }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(recentCall: RecentCallGroup, position: Int) {
        itemView.setBackgroundResource(adapter.getItemBackground(position))
        val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Other rows are reset to 0 because holders are recycled; only the last entry of
        // getRecentCalls gets 10 dp.
        params.bottomMargin =
            if (position == adapter.getRecentCalls().size - 1) DisplayUtils.dpToPx(10, itemView.context) else 0
        itemView.layoutParams = params

        // Invisible rather than gone, so the last row of a group keeps the divider's space.
        binding.view.isInvisible = recentCall.isLastInGroup

        binding.checkBox.isVisible = adapter.isCheckBoxVisible
        binding.checkBox.isChecked = adapter.selectedRecentCont.containsKey(recentCall.id)

        val holder = this
        adapter.getActivity().loadContactAvatar(recentCall.photoUri, binding.ivCallType, recentCall.name, 150)

        val recentContactName = SpannableString(recentCall.name)

        // The count is callIds.size + 1, so two entries in callIds show as "Name (3)"; an empty
        // callIds shows the name alone.
        binding.tvRecentContactName.text = if (recentCall.callIds.isNotEmpty()) {
            SpannableString("$recentContactName (${recentCall.callIds.size + 1})")
        } else {
            recentContactName
        }

        val calendar = Calendar.getInstance(Locale.ENGLISH)
        // startTS is in seconds and Calendar takes milliseconds, so 1,700,000 becomes
        // 1,700,000,000.
        calendar.timeInMillis = recentCall.startTS * 1000L
        // Only the time of day is shown: 24-hour, or 12-hour with AM/PM, per the user preference.
        binding.tvRecentTime.text = DateFormat.format(
            if (adapter.getActivity().getPreferences().isUse24HourTimeFormat()) "HH:mm" else "hh:mm a",
            calendar
        ).toString()

        binding.ivMiniCallType.setImageDrawable(getCallIcon(recentCall.type))

        // Type 0 makes ActionClickListener2 build the recent-call popup for this row.
        binding.ivMenu.setOnClickListener(ActionClickListener2(holder, 0, recentCall))

        if (adapter.isCheckBoxVisible){
            ViewHelpers.show(binding.checkBox)
            // In selection mode, the avatar and menu button are made INVISIBLE, so they keep their
            // space but take no taps.
            binding.ivCallType.visibility = View.INVISIBLE
            binding.ivMenu.visibility = View.INVISIBLE
        } else {
            ViewHelpers.hide(binding.checkBox)
            ViewHelpers.show(binding.ivCallType)
            ViewHelpers.show(binding.ivMenu)
        }

        itemView.setOnClickListener(CallClickListener(holder, recentCall, adapter, 4))
    }
}
