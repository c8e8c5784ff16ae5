/*
 * Connects speed dial list callbacks to SpeedDialActivity. Picking an entry stores it on the
 * activity and opens SelectContactActivity through the activity's startForResult launcher;
 * removing an entry passes its index to the view model.
 */
package com.MiviLix.activity

import adapter.SpeedDialItemListener
import android.content.Intent
import app.dialer.model.SpeedDial

/**
 * Handles picking and removing speed dial entries for [SpeedDialActivity].
 */
class SpeedDialListener(
    private val activity: SpeedDialActivity
) : SpeedDialItemListener {

    override fun onContactSelected(speedDial: SpeedDial) {
        // The entry is stored before the launch, so it is already set when the contact picker
        // returns.
        activity.clickedSpeedDial = speedDial
        activity.startForResult.launch(
            Intent(activity, SelectContactActivity::class.java)
        )
    }

    override fun onSpeedDialRemoved(index: Int) {
        activity.speedDialViewModel.removeSpeedDial(index)
    }
}
