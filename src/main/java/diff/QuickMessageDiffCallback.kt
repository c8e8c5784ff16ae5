package diff

import androidx.recyclerview.widget.DiffUtil
import app.dialer.model.QuickMessage

/** Messages are the same item when their ids match; new text or edge flags rebind the row. */
class QuickMessageDiffCallback(
    private val oldList: List<QuickMessage>,
    private val newList: List<QuickMessage>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    /**
     * A row rebinds only when the whole message is unequal; a matching id alone keeps it in place.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
