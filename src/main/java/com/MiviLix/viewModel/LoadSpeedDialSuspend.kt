package com.MiviLix.viewModel

import com.MiviLix.utility.createHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSpeedDialSuspend(viewModel: SpeedDialViewModel) {

    // The helper is created on the calling dispatcher, so the list is read off the main thread.
    val helper = viewModel.myApplication.createHelper()
    val speedDial = helper.getSpeedDialList()

    withContext(Dispatchers.Main) {
        speedDial.setSpeedDialListSuspend(viewModel)
    }

}
