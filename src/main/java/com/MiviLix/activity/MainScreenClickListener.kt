/*
 * Kind 0 opens settings. Any other kind starts a screen based on the selected bottom-bar tab: the
 * contact editor in create mode for contacts, or the dialpad for favourites and recent.
 */
package com.MiviLix.activity

import android.content.Intent
import android.view.View
import app.dialer.res.ViewIds

/** Click actions of MainActivity, selected by [kind]. */
class MainScreenClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, SettingsActivity::class.java))
            else -> {
                // The when has no else, so a tab id other than the three listed starts nothing.
                when (activity.binding.bottomBar.selectedItemId) {
                    ViewIds.navigation_contacts -> {
                        val intent = Intent(activity, CreateEditContactActivity::class.java)
                        intent.action = "create_new_contact"
                        activity.startActivity(intent)
                    }
                    ViewIds.navigation_favorites,
                    ViewIds.navigation_recent ->
                        activity.startActivity(
                            Intent(activity, DialpadActivity::class.java)
                                .putExtra("isOpenActivityFrom", 0)
                        )
                }
            }
        }
    }
}
