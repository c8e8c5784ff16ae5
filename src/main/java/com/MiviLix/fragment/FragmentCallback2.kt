/*
 * Routes favourites events by mode. Mode 0 passes an emitted contact list to updateFavorites; mode
 * 1 handles a tapped contact by dialing its only number or opening a number chooser; any other
 * mode treats its argument as a phone number to dial. The chooser's callback is a new instance in
 * mode 2, so a selection lands in that last branch.
 */
package com.MiviLix.fragment

import android.widget.Toast
import app.dialer.model.Contact
import app.dialer.res.DrawableRes
import app.dialer.res.StringIds
import com.MiviLix.extensions.isStarCode
import dialogs.NumberChooserDialog

class FragmentCallback2(
    private val fragment: FavoritesFragment,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // Handle favorites response
                val response = p1 as ArrayList<Contact>
                fragment.updateFavorites(response)
            }

            1 -> {
                // Handle contact item click
                val item = p1 as Contact
                val phoneNumbers = item.phoneNumbers

                // A null or empty number list falls through to a toast instead of dialing.
                if (!phoneNumbers.isNullOrEmpty()) {
                    if (phoneNumbers.size == 1) {
                        val number = phoneNumbers.first()
                        fragment.callNumber(
                            number.let {
                                // Star codes are dialed as typed; other numbers use the normalized
                                // form.
                                if (it.value.isStarCode()) it.value else it.normalizedNumber
                            }
                        )
                    } else {
                        // Show chooser for multiple numbers
                        val title =
                            fragment.getString(StringIds.choose_phone_number)
                        NumberChooserDialog(
                            fragment.requireActivity(),
                            phoneNumbers,
                            DrawableRes.ic_contact,
                            title,
                            { FragmentCallback2(fragment, 2)(it) }
                        )
                    }
                } else {
                    Toast.makeText(
                        fragment.activity,
                        fragment.getString(StringIds.no_phone_number_available),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                // Handle phone number selection
                val phoneNumber = p1 as String
                fragment.callNumber(phoneNumber)
            }

        }
        // Always returns Unit; callers get no data back.
        return Unit
    }
}
