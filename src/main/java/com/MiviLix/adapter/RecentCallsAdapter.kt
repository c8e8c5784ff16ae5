/*
 * Backs the recent-calls list, which mixes headers, banners and grouped call rows in one
 * RecyclerView. New lists arrive through updateItems, which diffs them against the current rows,
 * and each row's view type picks both its holder and, for call rows, its background. A map keyed
 * by group id holds the checked rows, and every change to it or to checkbox mode is reported
 * through onSelectionChanged. Delete, block and unblock go through confirmation dialogs whose
 * callbacks call back into this adapter.
 */
package com.MiviLix.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.MiviLix.utility.UiHelpers
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.MiviLix.utility.RefreshAction
import com.MiviLix.activity.BaseActivity
import com.MiviLix.activity.MainActivity
import com.MiviLix.extensions.loadIcons
import com.MiviLix.fragment.RecentCallsFragment
import com.MiviLix.helper.CallLogReader as DeleteHelper
import app.binding.BannerContactItemBinding
import app.binding.ItemHeaderBinding
import app.binding.RecentCallItemBinding as RecentItemBinding
import dialogs.BlockNumberDialog
import dialogs.ConfirmDeleteDialog
import diff.ItemDiffCallback
import listener.ItemCallbacks
import app.dialer.model.RecentCallGroup
import res.R

class RecentCallsAdapter(
    private val activity: BaseActivity,
    private val adapterClickListener: ItemCallbacks?,
    val onSelectionChanged: (selectedCount: Int, isCheckBoxVisible: Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val recentCalls = ArrayList<RecentCallGroup>()
    /**
     * Checked rows are keyed by group id, so selecting the same id twice keeps one entry; the
     * map's size is the count sent to onSelectionChanged.
     */
    val selectedRecentCont = HashMap<Int, RecentCallGroup>()

    private var checkBoxVisible = false
    val isCheckBoxVisible: Boolean
        get() = checkBoxVisible

    fun getActivity() = activity

    fun getAdapterClickListener() = adapterClickListener

    fun getRecentCalls() = recentCalls

    init {
        loadIcons(activity)
    }

    /**
     * The diff is computed while recentCalls still holds the old rows; clearing the list first
     * would make every row look newly inserted.
     */
    fun updateItems(newItems: ArrayList<RecentCallGroup>) {
        // Use DiffUtil to calculate differences efficiently
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(ItemDiffCallback(recentCalls, newItems))

        recentCalls.clear()
        recentCalls.addAll(newItems)

        // Dispatch the update to the adapter
        diffResult.dispatchUpdatesTo(this)

        (adapterClickListener as RecentCallsFragment?)?.scrollToTopIfFiltered()
    }

    /**
     * Headers (0) and banners (4) keep their type, while every other row returns its background
     * drawable id as the type, so call rows with different shapes get separate view pools and all
     * go to the call holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (recentCalls[position].viewType) {
            0 -> 0
            4 -> 4
            else -> getItemBackground(position)
        }

    }

    @DrawableRes
    fun getItemBackground(position: Int): Int {
        val item = recentCalls[position]
        return when {
            item.isFirstInGroup && item.isLastInGroup -> R.drawable.bg_card
            item.isFirstInGroup -> R.drawable.bg_top_corner
            item.isLastInGroup -> R.drawable.bg_bottom_corner
            else -> R.drawable.group_middle
        }
    }

    override fun getItemCount(): Int {
        return recentCalls.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            4 -> BannerViewHolder2(this, BannerContactItemBinding.inflate(activity.layoutInflater, parent))
            0 -> HeaderViewHolder(this, ItemHeaderBinding.inflate(activity.layoutInflater, parent))
            else -> {
                RecentCallViewHolder(this, RecentItemBinding.bind(activity.layoutInflater.inflate(R.layout.item_recent_data, parent, false)))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {

            is BannerViewHolder2 -> {
                holder.bindBanner()
            }
            is HeaderViewHolder -> holder.bind(recentCalls[position])


            is RecentCallViewHolder -> {
                holder.bind(recentCalls[position], position)

            }
        }
    }

    //-------click button functions-----------------
    fun showDeleteDialog(isSelectionDelete: Boolean, recentCall: RecentCallGroup?) {

        val message = activity.resources.getString(R.string.delete_selected_items_from_history)
        ConfirmDeleteDialog(
            activity,
            R.drawable.ic_delete,
            activity.getString(R.string.delete_from_history),
            message,
            activity.getString(R.string.delete),
            DeleteCallback(isSelectionDelete, this, recentCall)
        )
    }

    /**
     * A false flag deletes every selected group and a true flag deletes only recentCall. Each
     * group adds its own id and then all its call ids, so group 12 with call ids 13 and 14 yields
     * 12, 13, 14. An empty selection or a null recentCall deletes nothing.
     */
    fun deleteSelected(isSelectionDelete: Boolean, recentCall: RecentCallGroup?) {

        if (!isSelectionDelete) {
            // Delete all selected recent calls
            if (!selectedRecentCont.isEmpty()) {
                val idsToDelete: MutableList<Int> = ArrayList<Int>()
                for (entry in selectedRecentCont.values) {
                    idsToDelete.add(entry.id)
                    for (id in entry.callIds) {
                        idsToDelete.add(id.toInt())
                    }
                }

                val dh = DeleteHelper(activity)
                dh.delete(idsToDelete, RefreshAction(5, this))
            }

        } else {
            if (recentCall != null) {
                val idsToDelete: MutableList<Int> = ArrayList<Int>()
                idsToDelete.add(recentCall.id)
                for (id in recentCall.callIds) {
                    idsToDelete.add(id.toInt())
                }

                val dh = DeleteHelper(activity)
                dh.delete(idsToDelete, DeferredAction(this, recentCall, 0))
            }
        }
    }

    /**
     * Leaving checkbox mode drops the selection, and the full refresh is needed because every
     * row's checkbox changes at once.
     */
    fun toggleCheckBoxVisible() {
        checkBoxVisible = !checkBoxVisible
        if(checkBoxVisible.not()){
            selectedRecentCont.clear()
        }
        notifyDataSetChanged()
        onSelectionChanged(selectedRecentCont.size, checkBoxVisible)
    }

    /**
     * Checkbox mode stays as it is; only a MainActivity host is also taken out of edit mode.
     */
    fun clearSelection() {
        selectedRecentCont.clear()
        notifyDataSetChanged()
        onSelectionChanged(selectedRecentCont.size, checkBoxVisible)
        val act = activity as? MainActivity
        act?.exitEditMode()
    }

    /**
     * Only rows of view type 2 are selected, so headers and banners never count; passing false
     * just empties the selection.
     */
    fun selectAll(select: Boolean) {
        selectedRecentCont.clear()
        if (select) {
            for (item in recentCalls) {

                if (item.viewType == 2) {
                    selectedRecentCont[item.id] = item
                }
            }
        }
        notifyDataSetChanged()
        onSelectionChanged(selectedRecentCont.size, checkBoxVisible)
    }

    /**
     * Unlike the other selection methods, this neither refreshes rows nor calls
     * onSelectionChanged, so the caller has to.
     */
    fun deselectItem(item: RecentCallGroup) {
        selectedRecentCont.remove(item.id)
    }

    /**
     * clearSelection refreshes views and may exit edit mode, so it is posted to the UI thread for
     * callers on other threads.
     */
    fun refreshOnUiThread() {
        activity.runOnUiThread { clearSelection() }     // Reset the selection on the main thread
    }

    /**
     * The number is shown in quotes, and confirming runs DeferredAction with code 2 for this item,
     * while unblock uses code 1.
     */
    fun showBlockDialog(item: RecentCallGroup) {
            BlockNumberDialog(
            activity,
            R.drawable.ic_block,
            activity.getString(R.string.title_block_contact),
                activity.getString(R.string.block_confirmation),
                "\"" + item.phoneNumber + "\"",
                activity.getString(R.string.block),
                DeferredAction(this, item, 2)
        )
    }

    fun showUnblockDialog(item: RecentCallGroup) {
            BlockNumberDialog(
            activity,
            R.drawable.ic_callunblock,
            activity.getString(R.string.title_unBlock_contact),
                activity.getString(R.string.unblock_single_no),
                "\"" + (item.phoneNumber) + "\"",
                activity.getString(R.string.unblock),
                DeferredAction(this, item, 1)
        )
    }

    fun copyNumber(item: RecentCallGroup) {
        val clipboard = activity.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        // The clip label is the app name, and a toast then shows the copied number through a
        // format string.
        val clip = ClipData.newPlainText(activity.getString(R.string.app_name), item.phoneNumber)
        clipboard.setPrimaryClip(clip)
        UiHelpers.showToastText(
            activity,
            0,
            String.format(activity.getString(R.string.value_copied_to_clipboard_show), item.phoneNumber)
        )
    }

}
