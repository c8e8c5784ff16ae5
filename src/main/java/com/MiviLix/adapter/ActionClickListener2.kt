/*
 * Routes a click to one of three behaviours chosen by the integer actionType, casting the untyped
 * holder and data to the types that behaviour needs. Type 0 builds the overflow popup for a
 * recent-call row. It forces the popup's icons to show, sets item visibility from the row's
 * selection state and the current blocked-number map, and hands item clicks to
 * PopupMenuItemListener. Type 1 passes a BlockNumber to a RecentsFragment, and any other type
 * passes a Contact to the ContactAdapter's itemClick callback. The casts rely on callers pairing
 * each type with matching holder and data, as RecentCallViewHolder does with 0 and
 * FooterViewHolder with 2.
 */
package com.MiviLix.adapter

import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import com.MiviLix.utility.isBlockedNumber
import com.MiviLix.utility.loadContactMap
import app.dialer.model.Contact
import app.dialer.model.RecentCallGroup
import app.dialer.model.BlockNumber
import app.dialer.res.MenuIds
import app.dialer.res.StyleIds
import app.dialer.res.ViewIds

class ActionClickListener2(
    private val holder: Any,
    private val actionType: Int,
    private val data: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                // Handle Recent Call menu actions
                val recentCallHolder = holder as RecentCallViewHolder
                val recentCall = data as RecentCallGroup
                // Wrapping the activity in the popup style makes the menu use that theme instead
                // of the activity's own.
                val context = ContextThemeWrapper(recentCallHolder.adapter.getActivity(), StyleIds.PopUpTheme)
                // Loaded once per click, so the block and unblock checks below read the same
                // snapshot.
                val blockContacts = recentCallHolder.adapter.getActivity().loadContactMap()

                val popupMenu = PopupMenu(context, v, Gravity.END).apply {
                    inflate(MenuIds.menu_recent_item)

                    try {
                        // PopupMenu offers no public switch for menu icons, so the private mPopup
                        // helper is looked up by name and its setForceShowIcon(true) is invoked.
                        // If the field is not found nothing happens, and any reflection failure is
                        // only logged, so the menu still opens.
                        val fields = PopupMenu::class.java.declaredFields
                        for (field in fields) {
                            if (field.name == "mPopup") {
                                field.isAccessible = true
                                val menuPopupHelper = field.get(this)
                                val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                                val setForceIcons = classPopupHelper.getMethod(
                                    "setForceShowIcon",
                                    Boolean::class.javaPrimitiveType
                                )
                                setForceIcons.invoke(menuPopupHelper, true)
                                break
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // For a selected row, message, block, unblock, add-contact and copy are all
                    // hidden. Details is hidden in every case, and call and delete keep whatever
                    // visibility the menu resource gives them.
                    menu.findItem(ViewIds.menu_msg).isVisible = !recentCall.isSelected
                    menu.findItem(ViewIds.menu_details).isVisible = false
                    // For an unselected row, exactly one of block and unblock shows, depending on
                    // whether the number is in the blocked map.
                    menu.findItem(ViewIds.menu_block).isVisible = if (!recentCall.isSelected) {
                        !recentCallHolder.adapter.getActivity().isBlockedNumber(recentCall.phoneNumber, blockContacts)
                    } else {
                        false
                    }

                    menu.findItem(ViewIds.menu_unBlock).isVisible = if (!recentCall.isSelected) {
                        recentCallHolder.adapter.getActivity().isBlockedNumber(recentCall.phoneNumber, blockContacts)
                    } else {
                        false
                    }

                    // Add-contact shows only when the group's name is identical to its phone
                    // number string.
                    menu.findItem(ViewIds.menu_add_contact).isVisible = if (!recentCall.isSelected) {
                        recentCall.phoneNumber == recentCall.name
                    } else {
                        false
                    }

                    menu.findItem(ViewIds.menu_copy).isVisible = !recentCall.isSelected
                }

                popupMenu.setOnMenuItemClickListener(
                    PopupMenuItemListener(
                        recentCallHolder.adapter,
                        recentCall
                    )
                )
                popupMenu.show()
            }

            1 -> {
                // Here holder is a fragment, not a view holder.
                val fragment = holder as RecentsFragment
                fragment.onSectionClicked(data as BlockNumber)
            }

            else -> {
                // Handle Contact Adapter clicks
                val contactAdapter = holder as ContactAdapter
                // Reached by every type other than 0 and 1, including the 2 that FooterViewHolder
                // passes.
                val contact = data as Contact
                contactAdapter.itemClick.invoke(contact)
            }
        }
    }
}
