package app.dialer.listener

import app.dialer.model.SpeedDial

/**
 * What a speed-dial row reports: a tap on the slot (pick a contact for it) and a tap on its cancel
 * icon (clear the slot with this id).
 */
interface SpeedDialListener {
    fun onContactSelected(speedDial: SpeedDial)

    /**
     * index identifies the slot to clear.
     */
    fun onSpeedDialRemoved(index: Int)
}
