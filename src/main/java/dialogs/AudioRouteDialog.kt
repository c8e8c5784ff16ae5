package dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.telecom.CallAudioState
import com.MiviLix.activity.CallActivity
import com.MiviLix.activity.DismissClickListener
import com.MiviLix.extensions.SimChoiceListener
import com.MiviLix.helper.LogHelper
import com.MiviLix.utility.VersionUtils
import com.MiviLix.utility.availableSystemTransitionIconAllCapsLabel
import app.binding.AudioRouteItemBinding
import app.binding.SelectNumberBinding

class AudioRouteDialog(
    activity: CallActivity,
    private val title: String,
    routeList: ArrayList<Int>,
    private var selectedRoute: Int?,
    callback: CallActivity
) {
    private val activity: Activity = activity
    /**
     * Same object as the caller's list, so updateRoutes clears and refills the caller's ArrayList
     * too.
     */
    private var routeList: MutableList<Int> = routeList
    /**
     * Declared as CallFetchCallback, but the constructor only accepts CallActivity, so the cast in
     * onRouteSelected always succeeds.
     */
    private val callback: CallFetchCallback = callback
    private val view = SelectNumberBinding.inflate(activity.layoutInflater)
    private var dialog: Dialog? = null

    // Flag to track if the dialog has been initialized
    private var wasInit = false

    init {
        // Set the dialog title and icon
        view.tvTitle.setText(title)
        view.ivDialogImg.setImageDrawable(activity.getDrawable(com.MiviLix.R.drawable.ic_call_audio))

        // Set listener for cancel button (closes the dialog)
        view.tvCancel.setOnClickListener(DismissClickListener(11,this))

        // Populate the available audio routes
        populateRoutes()

        // Set up and show the dialog
        val appDialog = Dialog(activity, com.MiviLix.R.style.CustomDialogTheme)  // Use the custom style
        appDialog.setContentView(view.root)
        appDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        appDialog.setCanceledOnTouchOutside(true)

        appDialog.show()
        dialog = appDialog
        // onRouteSelected ignores taps until this is set after show().
        wasInit = true  // Mark that the dialog has been initialized
    }

    // Function to dismiss the dialog
    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun onRouteSelected(route: Int) {
        if (wasInit) {
            val cActivity = callback as CallActivity
            // On Android 13 or later a Bluetooth route goes through handlePermissions with
            // SimChoiceListener and is not set directly here.
            if (route == CallAudioState.ROUTE_BLUETOOTH && VersionUtils.isAndroid13OrLater()) {
                cActivity.performCallAction(
                    arrayOf(203),
                    SimChoiceListener(
                        cActivity, route, 2
                    )
                )
            } else {
                // The speaker button is disabled only on this direct path. If getInCallService()
                // returns null, no route is set.
                cActivity.binding.btnSpeaker.isEnabled = false
                LogHelper.inCallService?.setAudioRoute(route)
            }

            // Dismissed on both paths, including while the permission request is still open.
            dialog?.dismiss()  // Dismiss the dialog after selecting the route
        }
    }

    // Method to dismiss the dialog (public, safe to call manually)
    fun dismissIfShowing() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    // Method to check if the dialog is currently showing
    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    // Method to update available audio routes
    fun updateRoutes(routes: IntArray, selectedRoute: Int?) {
        // Updates that arrive while the dialog isn't showing are dropped, leaving routeList and
        // selectedRoute unchanged.
        if(dialog?.isShowing == true){
            routeList.clear()  // Clear existing routes
            routeList.addAll(routes.toList())  // Add the new routes
            this.selectedRoute = selectedRoute  // Update the selected route
            populateRoutes()  // Refresh the dialog UI with updated routes
        }
    }

    // Method to populate the dialog with available routes and icons
    fun populateRoutes() {
        // Cleared first so repeated calls from updateRoutes don't stack duplicate items.
        view.lyNumbersHolder.removeAllViews()  // Clear any existing view items

        for (i in routeList.indices) {
            val item =
                AudioRouteItemBinding.bind(
                    activity.layoutInflater.inflate(
                        com.MiviLix.R.layout.item_audio_choose_dialog, view.lyNumbersHolder, false
                    )
                )
            view.lyNumbersHolder.addView(item.root)  // Add each route view to the dialog
            item.lyAudioHolder.id = i

            val route = routeList[i]
            // first is used as a string resource and second as a drawable resource.
            val data = availableSystemTransitionIconAllCapsLabel(route)

            item.routeIcon.setImageResource(data.second)
            item.routeName.text = activity.getString(data.first)
            // A null selectedRoute leaves every item unchecked. Otherwise each item whose route
            // equals it is checked.
            item.radioButton.isChecked = selectedRoute != null && selectedRoute == route

            item.lyAudioHolder.setOnClickListener(RouteClickListener(this,route,0))
        }
    }

    companion object {
        // The cancel button (DismissClickListener kind 11).
        @JvmStatic
        fun dismissDialog(dialog: AudioRouteDialog) = dialog.dismissDialog()
    }

}
