/*
 * Forwards a click to the fragment it was built with, and kind picks the action. Kind 0 uses a
 * hard cast, so it throws if the fragment is null or is not a ContactsFragment. The other kinds
 * use safe casts or is-checks, so a fragment of a non-matching type, or a null fragment, makes the
 * click do nothing.
 */
package com.MiviLix.activity

import android.view.View
import com.MiviLix.fragment.BaseFragment
import com.MiviLix.fragment.ContactListFragment as ContactsFragment
import com.MiviLix.fragment.FavoritesFragment
import com.MiviLix.fragment.RecentCallsFragment

/** Click actions forwarded to the current fragment, selected by [kind]. */
class FragmentActionListener(
    private val fragment: BaseFragment?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (fragment as ContactsFragment).enableSelection()
            }
            1 -> {
                (fragment as? FavoritesFragment)?.clearSelection()
            }
            // Both safe casts are tried, but a fragment matches at most one of them, so only that
            // fragment shows its progress.
            2 -> {
                (fragment as? FavoritesFragment)?.showProgress()
                (fragment as? ContactsFragment)?.showProgress()
            }
            // Contacts refreshes its list and recent calls opens its delete dialog; any other
            // fragment type is ignored.
            3 -> {
                if (fragment is ContactsFragment) {
                    fragment.refreshList()
                } else if (fragment is RecentCallsFragment) {
                    fragment.recentAdapter.showDeleteDialog(false, null)
                }
            }
            else -> {
                if (fragment is ContactsFragment) {
                    fragment.hideProgress()
                } else if(fragment is FavoritesFragment) {
                    fragment.hideProgress()
                }
            }
        }
    }

}
