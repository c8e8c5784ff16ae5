/*
 * Adapter for blocked numbers, which uses the dial-contact row layout. onSectionClicked opens an
 * unblock confirmation dialog. Confirming launches an IO coroutine that runs
 * CheckBlockedNumberCoroutine, and that coroutine passes the shortened list back through
 * updateList. updateList diffs the new list against the current one, so RecyclerView receives
 * item-level updates instead of only a full reload.
 */
package com.MiviLix.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.DialContactItemBinding as ItemBlockedNumberBinding
import diffutil.BlockNumberDiffCallback
import app.dialer.model.BlockNumber
import app.dialer.res.DrawableRes
import app.dialer.res.StringIds
import com.MiviLix.activity.BaseActivity
import dialogs.BlockNumberDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentsFragment(val activity: BaseActivity) : RecyclerView.Adapter<ViewHolder>() {
    private val layoutInflater: LayoutInflater = activity.layoutInflater
    /**
     * Internal so the unblock coroutine extension can read it. updateList changes its contents in
     * place and never replaces the reference.
     */
    internal var blockNumberArrayList: ArrayList<BlockNumber> = ArrayList()
    override fun getItemCount(): Int {
        return blockNumberArrayList.size
    }

    fun onSectionClicked(blockNumberModel: BlockNumber) {
        BlockNumberDialog(activity,
            DrawableRes.ic_callunblock,
            activity.getString(StringIds.title_unBlock_contact),
            activity.getString(StringIds.unblock_single_no),
            "\"${blockNumberModel.originalNumber}\"",
            activity.getString(StringIds.unblock),
            { onBlockAction(blockNumberModel) }
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(it: ArrayList<BlockNumber>) {
        // The diff must run before the clear below. The callback receives this same list object,
        // so clearing first would make it compare against an empty list.
        val diffCallback = BlockNumberDiffCallback(blockNumberArrayList,it)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.blockNumberArrayList.clear()
        this.blockNumberArrayList.addAll(it)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val inputItem = blockNumberArrayList[position]
        // Only DialContactViewHolder rows are bound, and onCreateViewHolder creates no other
        // holder type.
        when (holder) {
            is DialContactViewHolder -> holder.bind(inputItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBlockedNumberBinding.inflate(layoutInflater,parent,false)
         return DialContactViewHolder(this, binding)
    }

    private fun onBlockAction(blockNumberModel: BlockNumber) {
        // Runs on the IO dispatcher so the unblock call stays off the main thread. The called
        // coroutine switches to Main itself for the list and toast work.
        CoroutineScope(Dispatchers.IO).launch {
            CheckBlockedNumberCoroutine(blockNumberModel)
        }
    }

}
