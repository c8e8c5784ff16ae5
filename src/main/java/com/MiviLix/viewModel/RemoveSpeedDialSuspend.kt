/*
 * Clears one speed-dial slot in a copy of the current list, blanking the name and number of the
 * matching entry, then posts that copy.
 */
package com.MiviLix.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeSpeedDialSuspend(viewModel: SpeedDialViewModel, id: Int) {

    val speedDialList = viewModel.speedDial.value

    if (speedDialList.isNullOrEmpty()) return

    val list =
        viewModel.speedDial.value!!.map { it.copy() }

    // first throws NoSuchElementException when no entry has this id.
    list.first { it.id == id }.apply {
        displayName = ""
        number = ""
    }


    withContext(Dispatchers.Main)
    {
        updateSpeedDialSuspend(viewModel, list)
    }

}
