package diffutil

import androidx.recyclerview.widget.DiffUtil
import app.dialer.model.BlockNumber

/** Compares two lists of blocked numbers for DiffUtil: the same row when the blocked-list id matches. */
class BlockNumberDiffCallback(
    private val old: List<BlockNumber>,
    private val new: List<BlockNumber>
) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old[oldItemPosition].id == new[newItemPosition].id

    /**
     * Same id with unequal content rebinds the row in place instead of removing and inserting it.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old[oldItemPosition] == new[newItemPosition]
}
