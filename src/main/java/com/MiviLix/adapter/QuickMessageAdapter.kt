/*
 * Lists quick messages in a RecyclerView with a single row type that QuickMessageViewHolder binds.
 * The adapter owns messagesList, which the holder also reads for its last-row check. It also
 * exposes the onClick and onDeleteClicked callbacks that row clicks reach through
 * MessageClickListener. New data comes in through updateMessages, which diffs against the current
 * list and then replaces its contents in place.
 */
package com.MiviLix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageItemBinding as QuickMessageBinding
import diff.QuickMessageDiffCallback
import app.dialer.model.QuickMessage
import app.dialer.res.LayoutIds
import app.dialer.res.ViewIds

class QuickMessageAdapter(
    val messagesList: ArrayList<QuickMessage> = ArrayList(),
    val isDeleteVisible: Boolean = false,
    val onClick: (String) -> Unit,
    val onDeleteClicked: (QuickMessage) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    fun updateMessages(newMessages: List<QuickMessage>) {
        // The diff is computed while messagesList still holds the old items, because the same list
        // object is cleared and refilled right after.
        val diffResult = DiffUtil.calculateDiff(
            QuickMessageDiffCallback(
                messagesList,
                newMessages,
            )
        )
        messagesList.clear()
        messagesList.addAll(newMessages)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return messagesList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is assumed to be a QuickMessageViewHolder; the item is read at the bound
        // position.
        val itemView = messagesList[position]
        itemView.let { (holder as QuickMessageViewHolder).bind(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false, because RecyclerView adds it to the parent
        // itself.
        val from = LayoutInflater.from(parent.context)
        val view = from.inflate(LayoutIds.item_quick_message, parent, false)
        // Views are looked up one by one; the id of the first missing one is reported.
        var missingId = ViewIds.ivCancel
        val ivCancel = com.MiviLix.utility.UiHelpers.findChildViewById(missingId, view) as AppCompatImageView?
        if (ivCancel != null) {
            missingId = ViewIds.tvMessage
            val tvMessage = com.MiviLix.utility.UiHelpers.findChildViewById(missingId, view) as AppCompatTextView?
            if (tvMessage != null) {
                missingId = ViewIds.view
                val divider = com.MiviLix.utility.UiHelpers.findChildViewById(missingId, view)
                if (divider != null) {
                    return QuickMessageViewHolder(
                        this, QuickMessageBinding(view as ConstraintLayout, ivCancel, tvMessage, divider)
                    )
                }
            }
        }
        // Thrown when any lookup fails, naming the resource of the id still held in missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
