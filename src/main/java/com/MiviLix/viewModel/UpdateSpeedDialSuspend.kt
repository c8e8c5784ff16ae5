/*
 * Posts a mutable copy of the list to speedDial with postValue.
 */
package com.MiviLix.viewModel

import app.dialer.model.SpeedDial

suspend fun updateSpeedDialSuspend(
    viewModel: SpeedDialViewModel,
    speedDialList: List<SpeedDial>,
) {

    viewModel.speedDial.postValue(speedDialList.toMutableList())

}
