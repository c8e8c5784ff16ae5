package diff

import androidx.recyclerview.widget.DiffUtil
import app.dialer.model.Contact

/**
 * Compares two contact lists for DiffUtil: rows are the same item when their kind and id match,
 * and unchanged when the contact is equal and the search highlight did not change.
 */
class ContactDiffCallback(
    private val old: List<Contact>,
    private val new: List<Contact>,
    private val oldHighlight: String,
    private val newHighlight: String
) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val a = old[oldItemPosition]
        val b = new[newItemPosition]
        // The name is part of identity, so a renamed contact is removed and inserted rather than
        // changed in place.
        return a.data.type == b.data.type && a.id == b.id && a.name == b.name
    }

    /**
     * A change in the highlight rebinds every row, since any row may show it.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old[oldItemPosition] == new[newItemPosition] && oldHighlight == newHighlight
}
