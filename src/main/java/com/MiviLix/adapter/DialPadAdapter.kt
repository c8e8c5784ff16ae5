/*
 * Backs the dial pad RecyclerView with a list of DialPadItem rows plus the text currently used for
 * highlighting. updateItems diffs the old list and old text against the new ones, then takes over
 * the new list and text before dispatching, so bind calls read fresh state. Each row's viewType
 * picks one of four holders. getCardBackground lets contact holders choose a rounded or flat card
 * from the row's section and subgroup flags. The listener is stored on the adapter, where holders
 * can reach it.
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
import com.MiviLix.activity.DialpadActivity
import com.MiviLix.extensions.loadIcons
import app.binding.ContactActionsBinding
import app.binding.ContactItemBinding2
import app.binding.ItemHeaderBinding
import app.binding.ItemRecentCallDialpadBinding
import diff.DialPadDiffCallbackHolder
import listener.DialPadItemListener
import app.dialer.model.DialPadItem
import res.R

class DialPadAdapter(activity: DialpadActivity, internal var dialPadItemListener: DialPadItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val activity: BaseActivity
    internal var dialPadArrayList: ArrayList<DialPadItem>
        private set
    private val layoutInflater: LayoutInflater
    /**
     * Empty until the first updateItems; holders read it when they bind, and it changes only
     * together with the list.
     */
    internal var textToHighlight = ""
        private set

    init {
        this.activity = activity
        dialPadArrayList = ArrayList()
        layoutInflater = activity.layoutInflater

        loadIcons(activity)
    }

    fun updateItems(text: String, newItems: ArrayList<DialPadItem>) {
        val diffResult =
            DiffUtil.calculateDiff(DialPadDiffCallbackHolder(dialPadArrayList, newItems, textToHighlight, text))

        // The adapter keeps the caller's list object rather than a copy, so that list must not be
        // changed afterwards except through another updateItems.
        dialPadArrayList = newItems
        textToHighlight = text
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = dialPadArrayList.size

    override fun getItemViewType(position: Int): Int =
        dialPadArrayList[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dialPadArrayList[position]

        when (holder) {
            is DialpadHeaderHolder -> holder.bind(item)
            is RecentContactViewHolder -> holder.bind(item, position)
            is ContactViewHolder -> holder.bind(item, position)
        }
    }

    /**
     * Type 0 is a header, 1 a contact row and 2 a recent-call row; every other value is a
     * contact-actions row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                val binding = ItemHeaderBinding.inflate(layoutInflater, parent)
                DialpadHeaderHolder(this, binding)
            }

            1 -> {
                // Views are looked up by ID by hand, and a missing child throws
                // NullPointerException naming its resource; the root must be a ConstraintLayout or
                // the cast fails.
                val binding = layoutInflater.inflate(R.layout.item_contact_dialpad, parent, false)
                    .let { v ->
                        val ivContact =
                            com.MiviLix.utility.UiHelpers.findChildViewById(R.id.ivContact, v) as AppCompatImageView?
                                ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.ivContact)}")
                        val tvDialContactNO =
                            com.MiviLix.utility.UiHelpers.findChildViewById(R.id.tvDialContactNO, v) as AppCompatTextView?
                                ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tvDialContactNO)}")
                        val tvDialContactName =
                            com.MiviLix.utility.UiHelpers.findChildViewById(R.id.tvDialContactName, v) as AppCompatTextView?
                                ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tvDialContactName)}")
                        val view = com.MiviLix.utility.UiHelpers.findChildViewById(R.id.view, v)
                            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.view)}")
                        ContactItemBinding2(
                            v as ConstraintLayout,
                            ivContact,
                            tvDialContactNO,
                            tvDialContactName,
                            view,
                        )
                    }

                ContactViewHolder(this, binding)
            }

            2 -> {
                // Same manual binding as type 1, for the recent-call layout with its four named
                // children plus view.
                val binding = layoutInflater.inflate(R.layout.item_recentcall_dialpad, parent, false)
                    .let { v ->
                        val ivRecentContact =
                            com.MiviLix.utility.UiHelpers.findChildViewById(R.id.ivRecentContact, v) as AppCompatImageView?
                                ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.ivRecentContact)}")
                        val tvDate =
                            com.MiviLix.utility.UiHelpers.findChildViewById(R.id.tvDate, v) as AppCompatTextView?
                                ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tvDate)}")
                        val tvDialRecentName =
                            com.MiviLix.utility.UiHelpers.findChildViewById(R.id.tvDialRecentName, v) as AppCompatTextView?
                                ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tvDialRecentName)}")
                        val tvTime =
                            com.MiviLix.utility.UiHelpers.findChildViewById(R.id.tvTime, v) as AppCompatTextView?
                                ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tvTime)}")
                        val view = com.MiviLix.utility.UiHelpers.findChildViewById(R.id.view, v)
                            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.view)}")
                        ItemRecentCallDialpadBinding(
                            v as ConstraintLayout,
                            ivRecentContact,
                            tvDate,
                            tvDialRecentName,
                            tvTime,
                            view,
                        )
                    }

                RecentContactViewHolder(this, binding)
            }

            else -> {
                val binding = ContactActionsBinding.inflate(layoutInflater, parent)
                ContactActionsViewHolder(this, binding)
            }
        }

    /**
     * Picks a card drawable from the flags of the row at position, checked in order so the first
     * match wins; position must be within the list's range.
     */
    internal fun getCardBackground(position: Int): Int {
        val contact = dialPadArrayList[position]

        return when {
            // Because && binds tighter than ||, this holds when a row both starts and ends its
            // section, or both starts and ends its subgroup. A row that starts a section but only
            // ends a subgroup fails this test, falls to the next case and gets bg_top_corner.
            contact.isStartOfSection && contact.isEndOfSection ||
                    contact.isStartOfSubgroup && contact.isEndOfSubgroup -> R.drawable.bg_card
            contact.isStartOfSection || contact.isStartOfSubgroup -> R.drawable.bg_top_corner
            // A row that reaches this case starts neither a section nor a subgroup: ending either
            // gives bg_bottom_corner, and a row with no flag set gets group_middle.
            contact.isEndOfSection || contact.isEndOfSubgroup -> R.drawable.bg_bottom_corner
            else -> R.drawable.group_middle
        }
    }

}
