/*
 * Binds one favourite contact row and handles its taps. bind fills in the name and avatar, mirrors
 * the adapter's check-box mode and selection, and picks the card shape, divider and bottom margin
 * from the row's group flags and position. A tap in selection mode toggles the contact in the
 * adapter's selectedFavContact map and reports the new selection state through onSelectionChanged.
 * Outside selection mode, a tap passes the contact to itemClick.
 */
package com.MiviLix.adapter

import android.telephony.PhoneNumberUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.MiviLix.extensions.normalizePhoneNumber
import com.MiviLix.utility.loadContactAvatar
import com.MiviLix.utility.loadContactMap
import app.binding.ItemFavContactBinding
import app.dialer.model.Contact
import res.R

class FavoriteContactHolder(
    private val adapter: FavContactAdapter,
    private val binding: ItemFavContactBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(contact: Contact, position: Int) = with(binding) {

        tvFavContactName.text = contact.name
        adapter.activity.loadContactAvatar(
            path = contact.photoUri,
            imageView = ivContactImg,
            placeholderName = contact.name,
            size = 150
        )

        checkBox.isVisible = adapter.isCheckBoxVisible
        checkBox.isChecked = adapter.selectedFavContact.containsKey(contact.id)

        if (adapter.isCheckBoxVisible) {
            com.MiviLix.extensions.ViewHelpers.show(checkBox)
            // INVISIBLE rather than GONE keeps the avatar's space, so the row layout does not
            // shift when the check box appears.
            ivContactImg.visibility = View.INVISIBLE
        } else {
            com.MiviLix.extensions.ViewHelpers.hide(checkBox)
            com.MiviLix.extensions.ViewHelpers.show(ivContactImg)
        }

        val cardPos = contact.data
        root.setBackgroundResource(
            if (cardPos.isFirstInFavGroup && cardPos.isLastInFavGroup) R.drawable.bg_card else if (cardPos.isFirstInFavGroup) R.drawable.bg_top_corner else if (cardPos.isLastInFavGroup) R.drawable.bg_bottom_corner else R.drawable.group_middle
        )

        view.isVisible = !contact.data.isLastInFavGroup

        val params = root.layoutParams as ViewGroup.MarginLayoutParams
        // Set on every bind, including 0, because recycled holders keep the margin of the row they
        // last showed; only the adapter's final row gets 10 dp.
        params.bottomMargin = if (position == adapter.itemCount - 1) {
            com.MiviLix.utility.DisplayUtils.dpToPx(10, root.context)
        } else 0
        root.layoutParams = params

        root.setOnClickListener {
            handleSelection(contact)
        }

    }

    /**
     * The wrapper's adapter argument is unused; the holder's own adapter handles the tap.
     */
    companion object {
        /** The row tap as the shared click listener (CallClickListener kind 3) delivers it. */
        @JvmStatic
        fun handleSelection(holder: FavoriteContactHolder, contact: Contact, adapter: FavContactAdapter) =
            holder.handleSelection(contact)
    }

    private fun handleSelection(
        contact: Contact,
    ) {
        // The check box's visibility, set in bind, is what marks selection mode here.
        if (binding.checkBox.isVisible) {
            if (adapter.selectedFavContact.containsKey(contact.id)) {
                adapter.selectedFavContact.remove(contact.id)
            } else {
                adapter.selectedFavContact[contact.id] = contact
            }

            binding.checkBox.isChecked = adapter.selectedFavContact.containsKey(contact.id)

            val blockedNumbers =
                adapter.activity.loadContactMap()
            // Only the first entry the map yields is checked, however many contacts are selected.
            val selectedContacts = adapter.selectedFavContact.values.firstOrNull()
            val phoneNumbers = selectedContacts?.phoneNumbers

            // Refresh the blocked state of the first selected contact's numbers
            phoneNumbers?.forEach {
                val phone =
                    PhoneNumberUtils.stripSeparators(it.value)

                val cleanPhone = phone.normalizePhoneNumber()
                it.isBlocked = blockedNumbers.containsKey(cleanPhone)
            }

            // An empty number list makes both flags true, since all and none hold vacuously on
            // nothing; with no selected contact, both are false.
            val isBlockContact =
                phoneNumbers?.let { it.all { list -> list.isBlocked } } ?: false
            val isUnBlockContact =
                phoneNumbers?.let { it.none { list -> list.isBlocked } } ?: false
            adapter.onSelectionChanged.invoke(
                adapter.selectedFavContact.size, adapter.isCheckBoxVisible, isBlockContact, isUnBlockContact
            )
        } else {
            adapter.itemClick(contact)
        }
    }
}
