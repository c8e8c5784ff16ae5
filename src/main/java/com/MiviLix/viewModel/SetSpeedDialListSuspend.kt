/*
 * Replaces the speed-dial list when its hash code differs from that of viewModel.speedDial. It
 * runs setValue on the caller's thread.
 */
package com.MiviLix.viewModel

import app.dialer.model.SpeedDial

fun SetSpeedDialListSuspend(
    speedDialValues: ArrayList<SpeedDial>,
    viewModel: SpeedDialViewModel
) {
    if (speedDialValues.hashCode() != viewModel.speedDial.hashCode()) {
        viewModel.speedDial.value = speedDialValues
    }
}
