/*
 * Applies a choice from NumberChooserDialog2 on the settings screen, and the index picks which
 * setting it updates. Index 0 saves the theme id, refreshes the shown theme value, then applies
 * night mode from the preference read back again. Any other index saves the default tab and
 * updates its label.
 */
package com.MiviLix.activity

import com.MiviLix.utility.switchToNightMode
import com.MiviLix.utility.getPreferences
import app.dialer.model.NumberItem

    class SettingsTabSelectionCallback(
    private val settingsActivity: SettingsActivity, private val index: Int
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (index) {
            0 -> {
                val selectedItem = item as NumberItem
                settingsActivity.getPreferences().setScreenMode(selectedItem.id)
                settingsActivity.updateThemeValue()
                settingsActivity.switchToNightMode(settingsActivity.getPreferences().getScreenMode())
            }

            else -> {
                val selectedItem = item as NumberItem
                settingsActivity.getPreferences().setDefaultPage(selectedItem.id)
                settingsActivity.binding.tvDefaultTabValue.text = settingsActivity.getDefaultTabName()
            }
        }
    }
}
