package com.MiviLix.activity

import com.MiviLix.utility.applyNightMode
import com.MiviLix.utility.createHelper
import app.dialer.model.NumberItem

    class SettingsTabSelectionCallback(
    private val settingsActivity: SettingsActivity, private val index: Int
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        // Index 0 handles the theme dialog; any other index saves the default tab.
        when (index) {
            0 -> {
                // Throws ClassCastException if the dialog passes anything but a NumberItem.
                val selectedItem = item as NumberItem
                settingsActivity.createHelper().setThemeMode(selectedItem.id)
                settingsActivity.updateThemeValue()
                // Reads the mode back after saving, so the applied mode is the stored one.
                applyNightMode(settingsActivity.createHelper().getThemeMode(), settingsActivity)
            }

            else -> {
                val selectedItem = item as NumberItem
                settingsActivity.createHelper().setDefaultTab(selectedItem.id)
                settingsActivity.binding.tvDefaultTabValue.text = settingsActivity.getDefaultTabName()
            }
        }
    }
}
