/*
 * Copies the current speed-dial entries, sets the name and number on the copy with the matching
 * id, then publishes the new list on the main thread.
 */
package com.MiviLix.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddSpeedDialSuspend(
    viewModel: SpeedDialViewModel, id: Int, name: String, normalizedNumber: String
) {

    val currentSpeedDials = viewModel.speedDial.value

    if (currentSpeedDials.isNullOrEmpty()) {
        return
    }
    val speedDialList = currentSpeedDials.map { it.copy() } as ArrayList

    // first throws NoSuchElementException when no entry has this id.
    val speedDial = speedDialList.first { it.id == id }
    speedDial.displayName = name
    speedDial.number = normalizedNumber

    withContext(Dispatchers.Main) {
        viewModel.speedDial.value = speedDialList
    }
}
