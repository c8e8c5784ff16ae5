/*
 * Carries out the chosen recent-call popup item on the single RecentCallGroup this listener was
 * built with, dispatching by item id to the fragment, the activity or the adapter.
 */
package com.MiviLix.adapter

import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import com.MiviLix.activity.SelectContactActivity
import com.MiviLix.fragment.RecentCallsFragment
import com.MiviLix.utility.sendSms
import com.MiviLix.utility.startActivitySafely
import app.dialer.model.RecentCallGroup
import app.dialer.res.ViewIds

class PopupMenuItemListener(
    private val adapter: RecentCallsAdapter,
    private val recentCall: RecentCallGroup
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.menu_call -> {
                // Nothing happens when the adapter has no click listener; when one is present, it
                // is cast to RecentCallsFragment.
                adapter.getAdapterClickListener()?.let { (it as RecentCallsFragment).callContact(recentCall) }
            }

            ViewIds.menu_msg -> {
                adapter.getActivity().sendSms(recentCall.phoneNumber)
            }

            ViewIds.menu_add_contact -> {
                // The number travels in the phone_number_dialpad_value extra, together with the
                // custom action string.
                val intent = Intent(adapter.getActivity(), SelectContactActivity::class.java).apply {
                    action = "add_to_a_contact_from_my_app"
                    putExtra("phone_number_dialpad_value", recentCall.phoneNumber)
                }
                adapter.getActivity().startActivitySafely(intent)
            }

            ViewIds.menu_copy -> {
                adapter.copyNumber(recentCall)
            }

            ViewIds.menu_block -> {
                adapter.showBlockDialog(recentCall)
            }

            ViewIds.menu_unBlock -> {
                adapter.showUnblockDialog(recentCall)
            }

            ViewIds.menu_delete -> {
                adapter.showDeleteDialog(true, recentCall)
            }
        }
        // True is returned for every item, including ids not matched above, so each click counts
        // as handled.
        return true
    }
}
