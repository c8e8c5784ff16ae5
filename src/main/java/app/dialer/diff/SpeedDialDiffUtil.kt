package app.dialer.diff

import androidx.recyclerview.widget.DiffUtil
import app.dialer.model.SpeedDial

/** Slots are the same item when their ids match; a changed name, number or edge flag rebinds. */
class SpeedDialDiffUtil(
    private val oldList: List<SpeedDial>,
    private val newList: List<SpeedDial>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * A matching id means the same slot, so a slot that moved is animated as a move rather than a
     * remove and an insert.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    /**
     * Relies on SpeedDial's equals to decide whether the row is bound again.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
