package com.MiviLix.activity

import android.app.Dialog
import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.MiviLix.fragment.ContactsFragment
import com.inmobi.media.O6
import com.inmobi.media.o8
import dialogs.AudioRouteDialog
import dialogs.CallInfoQueue
import dialogs.ExitConfirmDialog
import dialogs.NumberChooserDialog
import dialogs.NumberOptionsDialog
import dialogs.NumberPickerDialog
import dialogs.SelectNumberDialog
import dialogs.SimChooserDialog
import dialogs.SimSelectDialog

/**
 * Click handler with a single action on [target]; [kind] selects which one.
 */
class DismissClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * target must match the type its kind casts to, or the click throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> CustomizeCallScreenActivity.onDoneClicked(target as CustomizeCallScreenActivity)
            // Setting empty text runs any text watchers on the field, the same as a user clearing
            // it.
            1 -> (target as SelectContactActivity).binding.etSearch.setText("") // clear the search field
            2 -> SplashActivity.requestDefaultDialer(target as SplashActivity)
            // Kinds 3, 12 and 14 dismiss directly, while the other dialog kinds go through each
            // dialog's static handler.
            3 -> (target as Dialog).dismiss()
            4 -> ContactsFragment.clearSearch(target as ContactsFragment)
            5 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            6 -> {
                (target as com.google.android.material.datepicker.z_2).m()
                throw NullPointerException()
            }
            7 -> O6.a(target as O6, view)
            8 -> com.inmobi.media.k2_2.a(target as com.inmobi.media.k2_2, view)
            9 -> o8.a(target as o8, view)
            // Kinds 10 to 17 each pass target to a handler on its own dialog class.
            10 -> ExitConfirmDialog.submit(target as ExitConfirmDialog)
            11 -> AudioRouteDialog.dismissDialog(target as AudioRouteDialog)
            12 -> (target as SimSelectDialog).dismiss()
            13 -> SelectNumberDialog.dismiss(target as SelectNumberDialog)
            14 -> (target as CallInfoQueue).dismiss()
            15 -> NumberPickerDialog.onCancel(target as NumberPickerDialog)
            16 -> NumberChooserDialog.onCancel(target as NumberChooserDialog)
            17 -> NumberOptionsDialog.onCancelClicked(target as NumberOptionsDialog)
            else -> SimChooserDialog.onCancelClicked(target as SimChooserDialog)
        }
    }
}
