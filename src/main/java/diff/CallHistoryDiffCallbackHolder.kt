package diff

import androidx.recyclerview.widget.DiffUtil
import app.dialer.model.CallHistoryItem

/**
 * DiffUtil callback of the call history list: a row is the same row when its kind, call id and
 * start time match (date headers carry id 0 and the date's hash as start time), and unchanged when
 * it is equal.
 */
class CallHistoryDiffCallbackHolder(
    private val oldList: List<CallHistoryItem>,
    private val newList: List<CallHistoryItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // viewType is compared too, so a date header never matches a call row even when its id and
        // start time coincide with the call's.
        return old.viewType == new.viewType && old.id == new.id && old.startTS == new.startTS
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
