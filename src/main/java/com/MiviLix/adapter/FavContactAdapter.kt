/*
 * Shows favourite contacts mixed with banner rows in a RecyclerView and runs a checkbox selection
 * mode over them. Each item's data.type is its view type: 4 builds a banner holder, and any other
 * value builds a favourite row. The selection is kept in a map keyed by contact id. Each change to
 * the selection or to the checkbox mode is reported to onSelectionChanged with the selection size
 * and the mode. handleBlockResult finishes by calling refreshAfterAction, which empties the
 * selection and leaves edit mode.
 */
package com.MiviLix.adapter

import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.MiviLix.utility.RefreshAction
import com.MiviLix.activity.BaseActivity
import com.MiviLix.activity.MainActivity
import com.MiviLix.fragment.FragmentCallbacks
import com.MiviLix.fragment.ItemClickCallback
import com.MiviLix.helper.ContactHelper
import com.MiviLix.utility.blockNumbers
import com.MiviLix.utility.unblockNumbers
import com.google.android.material.checkbox.MaterialCheckBox
import app.binding.BannerContactItemBinding
import app.binding.ItemFavContactBinding
import dialogs.SimSelectDialog
import diff.ContactDiffCallback
import app.dialer.model.Contact
import app.dialer.model.PhoneNumber
import app.dialer.res.LayoutIds
import app.dialer.res.StringIds
import app.dialer.res.ViewIds

class FavContactAdapter(
    val activity: BaseActivity,
    private var favContactsList: ArrayList<Contact>,
    val onSelectionChanged: FragmentCallbacks,
    val itemClick: ItemClickCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing field for isCheckBoxVisible; only toggleCheckBoxVisible changes it.
     */
    private var checkBoxVisible: Boolean = false
    val isCheckBoxVisible: Boolean
        get() = checkBoxVisible
    /**
     * Selected contacts are keyed by id, so selecting the same contact twice keeps one entry, and
     * the map's size is the count reported to onSelectionChanged.
     */
    val selectedFavContact: HashMap<Int, Contact> = HashMap()

    override fun getItemViewType(position: Int): Int {
        val baseItem = favContactsList[position]
        return baseItem.data.type
    }

    fun toggleCheckBoxVisible() {
        checkBoxVisible = !checkBoxVisible
        // Hiding the checkboxes drops the selection, so reopening the mode starts empty.
        if (!checkBoxVisible) {
            selectedFavContact.clear()
        }
        notifyDataSetChanged()
        onSelectionChanged.invoke(
            selectedFavContact.size,
            checkBoxVisible,
            false,
            false
        )
    }

    fun selectAll(select: Boolean) {
        // The map is cleared first, so selectAll(false) empties the selection. With true, only
        // items of type 1 are added, so banner rows of type 4 are never selected; for example,
        // items of types 1, 4, 1 give a selection of 2.
        selectedFavContact.clear()
        if (select) {
            favContactsList.forEach {
                if (it.data.type == 1)
                    selectedFavContact[it.id] = it
            }
        }
        notifyDataSetChanged()
        onSelectionChanged.invoke(
            selectedFavContact.size,
            checkBoxVisible,
            false,
            false
        )
    }

    fun deleteSelected() {
        // Nothing is launched for an empty selection.
        if (selectedFavContact.isEmpty()) return
        // The values are copied into a new list, so the task gets a snapshot that later changes to
        // the map do not alter.
        val selectedList = ArrayList(selectedFavContact.values)
        ContactHelper(activity).launchListTaskSecond(selectedList, RefreshAction(4, this))
    }

    fun updateItems(newItems: ArrayList<Contact>) {
        // calculateDiff runs synchronously here, so it compares the old contents before clear and
        // addAll replace them in the same list object. For example, old [A, B, C] and new [A, C],
        // with A and C matched as the same items, dispatch one removal at position 1.
        val diffResult = DiffUtil.calculateDiff(
            ContactDiffCallback(
                favContactsList,
                newItems,
                "",
                ""
            )
        )
        favContactsList.clear()
        favContactsList.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    fun refreshAfterAction() {
        // Empties the selection but leaves checkBoxVisible as it is, then asks the host to leave
        // edit mode only if it is a MainActivity.
        selectedFavContact.clear()
        notifyDataSetChanged()
        onSelectionChanged.invoke(selectedFavContact.size, checkBoxVisible, false, false)
        (activity as? MainActivity)?.exitEditMode()
    }

    fun showContactOptions(isBlocked: Boolean) {
        // The dialog acts on one contact: with several selected, the one taken depends on HashMap
        // iteration order, and with none nothing is shown.
        val gContact = selectedFavContact.values.firstOrNull() ?: return
        SimSelectDialog(
            activity,
            gContact,
            isBlocked,
            BlockResultCallback(isBlocked, this, 2)
        )
    }

    companion object {

        // Blocks or unblocks the chosen numbers, reports the outcome and leaves edit mode.
        @JvmStatic
        fun handleBlockResult(
            isBlocked: Boolean,
            adapter: FavContactAdapter,
            it: LinkedHashSet<PhoneNumber>,
        ): Unit {
            // The success or failure string is chosen from the Boolean that blockNumbers or
            // unblockNumbers returns, and the selection is refreshed either way.
            if (isBlocked) {
                val dialogMessage = if (adapter.activity.blockNumbers(it)) {
                    StringIds.block_contact_success
                } else {
                    StringIds.block_contact_fail
                }
                com.MiviLix.utility.UiHelpers.showToast(adapter.activity, dialogMessage, Toast.LENGTH_SHORT)
                adapter.refreshAfterAction()
            } else {
                val dialogMessage = if (adapter.activity.unblockNumbers(it)) {
                    StringIds.unblock_contact_success
                } else {
                    StringIds.un_block_contact_fail
                }
                com.MiviLix.utility.UiHelpers.showToast(adapter.activity, dialogMessage, Toast.LENGTH_SHORT)
                adapter.refreshAfterAction()
            }
        }
    }

    override fun getItemCount(): Int {
        return favContactsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row is read at the bound position, which matches the list contents being bound.
        val baseItem = favContactsList[position]
        when (holder) {
            is BannerHolder -> { holder.bindBanner()}
            is FavoriteContactHolder -> {holder.bind(baseItem, position)}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 4 comes from getItemViewType, so a contact whose data.type is 4 gets a banner row.
        if (viewType == 4) {
            val binditem= BannerContactItemBinding.inflate(activity.layoutInflater,parent)

            return BannerHolder(this,binditem)
        } else {
            val view = activity.layoutInflater.inflate(LayoutIds.item_fav_contact_view, parent, false)
            // Views are looked up one by one; the id of the first missing one is reported.
            var missingId = ViewIds.checkBox
            val checkBox = com.MiviLix.utility.UiHelpers.findChildViewById(missingId, view) as MaterialCheckBox?
            if (checkBox != null) {
                missingId = ViewIds.ivCall
                val ivCall = com.MiviLix.utility.UiHelpers.findChildViewById(missingId, view) as AppCompatImageView?
                if (ivCall != null) {
                    missingId = ViewIds.ivContactImg
                    val ivContactImg = com.MiviLix.utility.UiHelpers.findChildViewById(missingId, view) as AppCompatImageView?
                    if (ivContactImg != null) {
                        missingId = ViewIds.tvFavContactName
                        val tvFavContactName =
                            com.MiviLix.utility.UiHelpers.findChildViewById(missingId, view) as AppCompatTextView?
                        if (tvFavContactName != null) {
                            missingId = ViewIds.view
                            val divider = com.MiviLix.utility.UiHelpers.findChildViewById(missingId, view)
                            if (divider != null) {
                                // The root view is cast to ConstraintLayout, so the inflated
                                // layout's root must be one.
                                val binding = ItemFavContactBinding(
                                    view as ConstraintLayout,
                                    checkBox,
                                    ivCall,
                                    ivContactImg,
                                    tvFavContactName,
                                    divider
                                )
                                return FavoriteContactHolder(this, binding)
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null. missingId still holds the id that failed, and
            // getResourceName turns it into a readable name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
