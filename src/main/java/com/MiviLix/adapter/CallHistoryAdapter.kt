/*
 * Backs the call history RecyclerView with a single list of CallHistoryItem rows, each carrying
 * its own view type. updateItems diffs the current list against a new one, swaps the contents in
 * place and dispatches the changes. getItemViewType then routes each position to a header, banner
 * or call-log holder, and onBindViewHolder hands the row to that holder. Holders receive the
 * adapter itself, so they can reach activity and the list.
 */
package com.MiviLix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.MiviLix.activity.BaseActivity
import com.MiviLix.activity.CallHistoryActivity
import com.MiviLix.extensions.loadIcons
import app.binding.BannerContactItemBinding
import app.binding.CallLogItemBinding
import app.binding.ItemHeaderBinding
import diff.CallHistoryDiffCallbackHolder
import app.dialer.model.CallHistoryItem
import res.R

class CallHistoryAdapter(activity: CallHistoryActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val activity: BaseActivity
    /**
     * Only updateItems changes the contents, and the same list object stays in place for the
     * adapter's life.
     */
    internal var callHistoryList: ArrayList<CallHistoryItem>
        private set
    private val layoutInflater: LayoutInflater

    init {
        this.activity = activity
        callHistoryList = ArrayList()

        layoutInflater = activity.layoutInflater

        loadIcons(activity)
    }

    fun updateItems(newItems: ArrayList<CallHistoryItem>) {
        // The diff must be computed before the list is cleared, because the callback is given
        // callHistoryList itself as the old list.
        val diffResult =
            DiffUtil.calculateDiff(CallHistoryDiffCallbackHolder(callHistoryList, newItems))

        // Copying into the existing list keeps the adapter's own list separate from the caller's
        // newItems.
        callHistoryList.clear()
        callHistoryList.addAll(newItems)
        // Dispatching last means RecyclerView gets its notifications only once the list already
        // holds the new rows, which the bind calls read.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = callHistoryList.size

    override fun getItemViewType(position: Int): Int =
        callHistoryList[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = callHistoryList[position]

        when (holder) {
            is CallHistoryHeaderHolder -> holder.bind(item)
            is BannerViewHolder -> holder.loadBanner()
            is CallLogViewHolder -> holder.bind(item)
        }
    }

    /**
     * Type 0 makes a header and 4 a banner; every other value, not just one, makes a call-log row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {

            0 -> { // HEADER
                val binding = ItemHeaderBinding.inflate(layoutInflater, parent)
                CallHistoryHeaderHolder(this, binding)
            }

            4 -> { // BANNER
                val binding = BannerContactItemBinding.inflate(layoutInflater, parent)
                BannerViewHolder(this, binding)
            }

            else -> { // CALL LOG
                // The call-log layout is bound by hand: each required child is looked up by ID,
                // and a missing one throws NullPointerException naming the resource. A layout
                // lacking ivCallType, tvCallTime, tvDuration, tvPhoneNo or view therefore fails
                // when the holder is created, not when it is bound.
                val binding = layoutInflater.inflate(R.layout.item_call_history, parent, false)
                    .let { v ->
                        val ivCallType =
                            com.MiviLix.utility.UiHelpers.findChildViewById(R.id.ivCallType, v) as AppCompatImageView?
                                ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.ivCallType)}")
                        val tvCallTime =
                            com.MiviLix.utility.UiHelpers.findChildViewById(R.id.tvCallTime, v) as AppCompatTextView?
                                ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tvCallTime)}")
                        val tvDuration =
                            com.MiviLix.utility.UiHelpers.findChildViewById(R.id.tvDuration, v) as AppCompatTextView?
                                ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tvDuration)}")
                        val tvPhoneNo =
                            com.MiviLix.utility.UiHelpers.findChildViewById(R.id.tvPhoneNo, v) as AppCompatTextView?
                                ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tvPhoneNo)}")
                        val view = com.MiviLix.utility.UiHelpers.findChildViewById(R.id.view, v)
                            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.view)}")
                        // The root is cast to ConstraintLayout, so the layout's top element must
                        // be one.
                        CallLogItemBinding(
                            v as ConstraintLayout,
                            ivCallType,
                            tvCallTime,
                            tvDuration,
                            tvPhoneNo,
                            view,
                        )
                    }
                CallLogViewHolder(this, binding)
            }
        }

}
