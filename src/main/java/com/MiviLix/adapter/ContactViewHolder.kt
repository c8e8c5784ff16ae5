/*
 * Binds a dial pad contact match into a row. Avatar, card background and divider come from the
 * adapter. The name and number are shown plain when there is no search text, and highlighted
 * against the adapter's textToHighlight otherwise. Highlighting runs in coroutines on the IO
 * dispatcher, and the holder keeps each Job so that rebinding a recycled row cancels the previous
 * item's work before new work starts.
 */
package com.MiviLix.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContactItemBinding2
import app.dialer.model.DialPadItem
import app.dialer.res.ColorRes
import com.MiviLix.extensions.highlightDigits
import com.MiviLix.utility.loadContactAvatar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import com.MiviLix.utility.DisplayUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactViewHolder(
    private val adapter: DialPadAdapter,
    private val binding: ContactItemBinding2
) : RecyclerView.ViewHolder(binding.root) {

    private var nameJob: Job? = null
    private var numberJob: Job? = null

    @SuppressLint("SetTextI18n")
    fun bind(item: DialPadItem, position: Int) {
        // Cancelling first matters for recycled holders: an unfinished job from the previous item
        // could otherwise still write into these views.
        nameJob?.cancel()
        numberJob?.cancel()
        val act = adapter.getActivity()
        act.loadContactAvatar(item.photoUri, binding.ivContact, item.name, 150)
        itemView.apply {
            setBackgroundResource(adapter.getCardBackground(position))
            binding.view.visibility = if (item.isLastContact) View.GONE else View.VISIBLE

            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Only the last index of dialPadArrayList gets 10 dp below it; others are reset to
                // 0 because the params belong to a reused view.
                bottomMargin =
                    if (position == adapter.dialPadArrayList.size - 1) DisplayUtils.dpToPx(
                        10, context
                    ) else 0
                layoutParams = this
            }

            // The listener captures this bind's item, so a click reports the item most recently
            // bound.
            setOnClickListener { adapter.dialPadItemListener.contactClick(item) }
        }

        with(binding.tvDialContactName) {
            when {
                adapter.textToHighlight.isEmpty() -> {
                    text = item.name
                    setTextColor(
                        this.resources.getColor(
                            ColorRes.main_text_color,
                            null
                        )
                    )
                }

                // Search text with any non-digit character is treated as a name search; all-digit
                // text goes to the number lookup below.
                !TextUtils.isDigitsOnly(adapter.textToHighlight) -> {
                    // The lookups run on an IO scope not tied to the view; the previous bind's
                    // lookup is cancelled when the holder is bound again.
                    nameJob = CoroutineScope(Dispatchers.IO).launch {
                        adapter.ContactNameLookup(item, adapter, this@with)
                    }
                }

                else -> {
                    // Both lookup branches store their job in nameJob, so one cancel stops
                    // whichever name lookup is running.
                    nameJob = CoroutineScope(Dispatchers.IO).launch {
                        adapter.ContactNumberLookup(item, adapter, this@with)
                    }
                }
            }
        }

        with(binding.tvDialContactNO) {
            if (adapter.textToHighlight.isEmpty()) {
                text = item.number
                setTextColor(this.resources.getColor(ColorRes.hint_text_color, null))
            } else {
                // The number is highlighted off the main thread, and the TextView is touched only
                // inside withContext on the main dispatcher. That switch is skipped if the job was
                // cancelled by a newer bind.
                numberJob = CoroutineScope(Dispatchers.IO).launch {


                    val text = item.number
                    val textToHighlight = adapter.textToHighlight
                    val highlightedColor = adapter.getActivity().getColor(ColorRes.selected_view_color)
                    val spannedText = highlightDigits(highlightedColor, text, textToHighlight)
                    // Switch back to the main thread to apply the spanned text to the TextView
                    withContext(Dispatchers.Main) {
                        this@with.text = spannedText
                    }
                }
            }
        }
    }
}
