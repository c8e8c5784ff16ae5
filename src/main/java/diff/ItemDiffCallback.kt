package diff

import androidx.recyclerview.widget.DiffUtil
import app.dialer.model.RecentCallGroup

/** Compares two lists of recents rows (calls, headers, the ad row) for DiffUtil. */
class ItemDiffCallback(
    private val old: List<RecentCallGroup>,
    private val new: List<RecentCallGroup>
) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val a = old[oldItemPosition]
        val b = new[newItemPosition]
        // Only viewType and id decide identity, so a changed row is updated in place.
        return a.viewType == b.viewType && a.id == b.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val a = old[oldItemPosition]
        val b = new[newItemPosition]
        // The group-edge flags are compared beside equality, so a row that becomes first or last
        // of its group rebinds.
        return a == b && a.isFirstInGroup == b.isFirstInGroup && a.isLastInGroup == b.isLastInGroup
    }
}
