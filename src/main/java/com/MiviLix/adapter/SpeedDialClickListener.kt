/*
 * Handles clicks on a speed dial row. Mode 0 reports the item as selected, and any other mode asks
 * to remove it by id. Nothing happens while the adapter has no listener.
 */
package com.MiviLix.adapter

import android.view.View
import app.dialer.model.SpeedDial

class SpeedDialClickListener(
    private val owner: SpeedDialAdapter, private val item: SpeedDial, private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> owner.speedDialListener?.onContactSelected(item)
            else -> owner.speedDialListener?.onSpeedDialRemoved(item.id)
        }
    }
}
