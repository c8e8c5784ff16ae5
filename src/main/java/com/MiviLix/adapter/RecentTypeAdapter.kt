/*
 * Lists recent-call types as selectable rows and keeps one selected index. Tapping a row stores
 * its position, passes the type to the click callback and refreshes every row, so only the new
 * selection is drawn as selected.
 */
package com.MiviLix.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TypeItemBinding as ItemRecentTypeViewBinding
import app.dialer.model.RecentType
import com.MiviLix.activity.BaseActivity

class RecentTypeAdapter(
    val activity: BaseActivity,
    private val recentTypeList: ArrayList<RecentType>,
    private val itemClick: (RecentType) -> Unit,
) : RecyclerView.Adapter<RecentTypeViewHolder>() {

    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private var selectedPos = 0


    override fun getItemCount(): Int {
        return recentTypeList.size
    }

    override fun onBindViewHolder(holder: RecentTypeViewHolder, position: Int) {
        holder.setIsRecyclable(true)
        val recentType = recentTypeList[position]
        holder.bind(recentType, position == selectedPos)
        holder.itemView.setOnClickListener {
            // Uses the position captured at bind time. The full refresh after each tap rebinds
            // every row, so each listener gets its current position again.
            onItemSelected(position, recentType)
        }
    }


    private fun onItemSelected(position: Int, recentType: RecentType) {
        selectedPos = position
        itemClick.invoke(recentType)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentTypeViewHolder {
        // Inflated with no parent, so the row root's layout attributes are not resolved against
        // the RecyclerView.
        val binding = ItemRecentTypeViewBinding.inflate(activity.layoutInflater,null,false)
        return RecentTypeViewHolder(this, binding)
    }
}
