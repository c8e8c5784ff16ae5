/*
 * Shows the speed dial entries as a single list of SpeedDialViewHolder rows. The adapter owns
 * arrayList as the source of its rows. updateList diffs the old and new contents, replaces the
 * list and then notifies the RecyclerView. The holders read arrayList and speedDialListener back
 * through the adapter.
 */
package com.MiviLix.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SpeedDialItemBinding
import app.dialer.diff.SpeedDialDiffUtil
import app.dialer.model.SpeedDial
import app.dialer.listener.SpeedDialListener
import app.dialer.res.LayoutIds
import com.MiviLix.activity.SpeedDialActivity

class SpeedDialAdapter(private val activity: SpeedDialActivity, val speedDialListener: SpeedDialListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * SpeedDialViewHolder reads this to find the last row; change it only through updateList so
     * the RecyclerView is notified.
     */
    val arrayList = ArrayList<SpeedDial>()

    /* Replaces the list and dispatches the DiffUtil changes */
    fun updateList(newList: ArrayList<SpeedDial>) {
        // The diff must be computed before clear(), while arrayList still holds the old entries;
        // afterwards both sides would hold the new entries.
        val diffUtil = DiffUtil.calculateDiff(SpeedDialDiffUtil(arrayList, newList))
        arrayList.clear()
        arrayList.addAll(newList)
        // Dispatching after the copy means the adapter already returns the new items when the
        // RecyclerView rebinds.
        diffUtil.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = arrayList[position]
        // Other holder types are ignored, and onCreateViewHolder only makes SpeedDialViewHolder.
        when (holder) {
            is SpeedDialViewHolder -> holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SpeedDialViewHolder(
            this,
            SpeedDialItemBinding.bind(
                activity.layoutInflater.inflate(
                    LayoutIds.item_speed_dial, parent, false
                )
            )
        )
    }

}
