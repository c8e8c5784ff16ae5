/*
 * Binds one contact row and handles taps on it. bind draws the grouped-card background, divider,
 * end-of-list margin, checkbox or avatar, highlighted name and photo, then attaches
 * CallClickListener and ContactLongClickListener. toggleSelection is the tap path. In checkbox
 * mode it flips the contact's membership in the adapter's shared selectedContact map, recomputes
 * blocked flags and reports the selection to the adapter. Otherwise it forwards the contact to
 * itemClick.
 */
package com.MiviLix.adapter

import android.telephony.PhoneNumberUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.MiviLix.activity.CallClickListener
import com.MiviLix.extensions.highlightText
import com.MiviLix.extensions.normalizePhoneNumber
import com.MiviLix.utility.loadContactAvatar
import com.MiviLix.utility.loadContactMap
import com.MiviLix.extensions.ViewHelpers
import app.binding.ContactSelectItemBinding
import com.MiviLix.utility.DisplayUtils
import app.dialer.model.Contact
import app.dialer.res.ColorRes
import app.dialer.res.DrawableRes

class ContactViewHolder2(
    private val contactAdapter: ContactAdapter,
    private val binding: ContactSelectItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmStatic
        fun toggleSelection(contact: Contact, holder: ContactViewHolder2, contactAdapter: ContactAdapter) {
            // The checkbox's current visibility, not the adapter flag, decides between selecting
            // and opening.
            if (holder.binding.checkBox.visibility == View.VISIBLE) {
                if (holder.contactAdapter.selectedContact.containsKey(contact.id)) {
                    holder.contactAdapter.selectedContact.remove(contact.id)
                } else {
                    holder.contactAdapter.selectedContact[contact.id] = contact
                }
                holder.binding.checkBox.isChecked = holder.contactAdapter.selectedContact.containsKey(contact.id)
                // Reloaded on every toggle so the blocked flags reflect the current block list.
                val blockedNumbers = holder.contactAdapter.getActivity().loadContactMap()

                // Only the first value the map yields is inspected, so with several contacts
                // selected the blocked flags describe that one contact.
                val selectedContact = holder.contactAdapter.selectedContact.values.firstOrNull()
                selectedContact?.phoneNumbers?.forEach { phoneNumber ->
                    val normalized = PhoneNumberUtils.stripSeparators(phoneNumber.value).normalizePhoneNumber()
                    phoneNumber.isBlocked = blockedNumbers.containsKey(normalized)
                }
                // Both flags are false when nothing is selected, since a null result is not equal
                // to true. With number A blocked and B not, both flags are false. A contact with
                // an empty number list makes both true.
                val allBlocked = selectedContact?.phoneNumbers?.all { it.isBlocked } == true
                holder.contactAdapter.onSelectionChanged(
                    holder.contactAdapter.selectedContact.size,
                    holder.contactAdapter.isCheckBoxVisible,
                    allBlocked,
                    selectedContact?.phoneNumbers?.none { it.isBlocked } == true
                )
            } else {
                contactAdapter.itemClick.invoke(contact)
            }
        }
    }

    fun bind(contact: Contact, position: Int) {
        binding.nameText.text =  contact.name.trim()
        itemView.setBackgroundResource(
            when {
                // The corner shape follows the contact's place in its group: a lone item gets the
                // full card, the first gets top corners, the last gets bottom corners and the rest
                // the middle shape.
                contact.data.isFirstInGroup && contact.data.isLastInGroup -> DrawableRes.bg_card
                contact.data.isFirstInGroup -> DrawableRes.bg_top_corner
                contact.data.isLastInGroup -> DrawableRes.bg_bottom_corner
                else -> DrawableRes.group_middle
            }
        )

        // The divider shows under every item except the last of its group.
        binding.view.isVisible = !contact.data.isLastInGroup

        // Apply margin to last item
        val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Other positions are reset to 0 because recycled holders keep the previous item's margin;
        // only the final row of contactArrayList gets 20 dp.
        params.bottomMargin =
            if (position == contactAdapter.contactArrayList.size - 1) DisplayUtils.dpToPx(20, itemView.context) else 0
        itemView.layoutParams = params

        binding.checkBox.isVisible = contactAdapter.isCheckBoxVisible
        binding.checkBox.isChecked = contactAdapter.selectedContact.containsKey(contact.id)
        if (contactAdapter.isCheckBoxVisible){
            ViewHelpers.show(binding.checkBox)
            // INVISIBLE keeps the avatar's space in the layout while the checkbox is shown.
            binding.ivContactImg.visibility = View.INVISIBLE
        } else {
            ViewHelpers.hide(binding.checkBox)
            ViewHelpers.show(binding.ivContactImg)
        }

        // An empty highlight text shows the plain name; otherwise the matches are tinted with the
        // selected-view color.
        val nameText = if (contactAdapter.getTextToHighlight().isEmpty()) {
            contact.name
        } else {
            highlightText(contactAdapter.getActivity().getColor(ColorRes.selected_view_color), contact.name, contactAdapter.getTextToHighlight())
        }

        // This replaces the trimmed name set at the top of bind.
        binding.nameText.text = nameText
        binding.nameText.setTextColor(
            binding.nameText.resources.getColor(
                ColorRes.main_text_color, null
            )
        )

        contactAdapter.getActivity().loadContactAvatar(contact.photoUri, binding.ivContactImg, contact.name, 150)

        // Listeners are reattached on every bind so they capture the contact now shown in this
        // recycled row.
        itemView.setOnClickListener(CallClickListener(this, contact, contactAdapter, 2))
        itemView.setOnLongClickListener(ContactLongClickListener(contact, this, contactAdapter))
    }
}
