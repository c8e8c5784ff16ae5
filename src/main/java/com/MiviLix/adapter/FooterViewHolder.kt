/*
 * Footer row of the contact list that keeps only the create-new-contact action. The other action
 * views are hidden once in init, and bindCreateContact routes a tap to ActionClickListener2, whose
 * fallback branch hands the contact to the adapter's itemClick.
 */
package com.MiviLix.adapter

import androidx.recyclerview.widget.RecyclerView
import com.MiviLix.extensions.ViewHelpers
import app.binding.ContactActionsBinding
import app.dialer.model.Contact

class FooterViewHolder(private val contactAdapter: ContactAdapter, private val binding: ContactActionsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        ViewHelpers.hide(binding.view1)
        ViewHelpers.hide(binding.view2)
        ViewHelpers.hide(binding.llAddToContact)
        ViewHelpers.hide(binding.llSendAMsg)
    }

    fun bindCreateContact(contact: Contact) {
        binding.llCreateNewContact.setOnClickListener(ActionClickListener2(contactAdapter, 2, contact))
    }
}
