package diff

import androidx.recyclerview.widget.DiffUtil
import app.dialer.model.DialPadItem

/**
 * DiffUtil callback of the dialpad's result list: a row is the same row when its kind, contact,
 * name and number match, and unchanged when it is equal and the highlighted query is the same.
 */
class DialPadDiffCallbackHolder(
    private val oldList: List<DialPadItem>,
    private val newList: List<DialPadItem>,
    private val oldQuery: String,
    private val newQuery: String,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // viewType keeps a contact row and a recent row for the same number apart.
        return old.viewType == new.viewType && old.contactId == new.contactId && old.name == new.name &&
            old.number == new.number
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // A query change rebinds every row. The edge flags are compared explicitly, so a row that
        // moves to or from the first or last place of its section rebinds.
        return oldQuery == newQuery && old == new && old.isFirstRecent == new.isFirstRecent &&
            old.isLastRecent == new.isLastRecent && old.isFirstContact == new.isFirstContact &&
            old.isLastContact == new.isLastContact
    }
}
