/*
 * Reads the speed-dial values from the application preferences in the caller's context, then
 * switches to the main dispatcher to pass them to SetSpeedDialListSuspend.
 */
package com.MiviLix.viewModel

import com.MiviLix.utility.getPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSpeedDialSuspend(viewModel: SpeedDialViewModel) {

    val helper = viewModel.myApplication.getPreferences()
    val speedDial = helper.getSpeedDialValues()

    withContext(Dispatchers.Main) {
        SetSpeedDialListSuspend(speedDial, viewModel)
    }

}
