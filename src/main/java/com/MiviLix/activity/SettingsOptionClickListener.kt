/*
 * Handles taps on settings rows, and the index given at construction picks the row. Switch rows
 * toggle their switch, then save its new checked state to preferences. Rows 4 and 8 build a list
 * of choices with the current preference marked and open NumberChooserDialog2. That dialog's
 * choice goes to SettingsTabSelectionCallback, with 0 for theme and 1 for the default tab. The
 * other rows open a screen or call an action on SettingsActivity.
 */
package com.MiviLix.activity

import android.content.Intent
import android.view.View
import com.MiviLix.utility.getPreferences
import dialogs.NumberChooserDialog2
import app.dialer.model.NumberItem
import app.dialer.res.DrawableRes
import app.dialer.res.StringIds

    class SettingsOptionClickListener(
    private val settingsActivity: SettingsActivity, private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The index is fixed for each listener instance, so each row needs its own listener.
        when (index) {
            0 -> {
                // The toggle must come before the save, because the saved value is read back from
                // isChecked after the flip; for example, an unchecked switch becomes checked and
                // true is stored.
                settingsActivity.binding.switchDialPadVibrate.toggle()
                settingsActivity.getPreferences().setDialpadVibration(settingsActivity.binding.switchDialPadVibrate.isChecked)
            }

            1 -> {
                settingsActivity.binding.switchDialPadTone.toggle()
                settingsActivity.getPreferences().setDialpadBeeps(settingsActivity.binding.switchDialPadTone.isChecked)
            }

            2 -> {
                settingsActivity.startActivity(Intent(settingsActivity, BlockedNumberActivity::class.java))
            }

            3 -> {
                settingsActivity.startActivity(Intent(settingsActivity, SpeedDialActivity::class.java))
            }

            4 -> {
                // The list is built again on each tap, so the selected flags reflect the current
                // preference.
                val list = ArrayList<NumberItem>().apply {
                    // Each theme choice is marked selected when its id equals the stored screen
                    // mode, so at most one starts checked; the chosen id (16, 32 or -100) is later
                    // saved as it is.
                    add(NumberItem(16, settingsActivity.getString(StringIds.theme_light), 16 == settingsActivity.getPreferences().getScreenMode()))
                    add(NumberItem(32, settingsActivity.getString(StringIds.theme_dark), 32 == settingsActivity.getPreferences().getScreenMode()))
                    add(NumberItem(-100, settingsActivity.getString(StringIds.theme_system), -100 == settingsActivity.getPreferences().getScreenMode()))
                }
                // Show the custom dialog
                NumberChooserDialog2(
                    settingsActivity, DrawableRes.ic_theme_mode,
                    list,
                    settingsActivity.getString(StringIds.setting_screen_mode),
                    SettingsTabSelectionCallback(settingsActivity, 0)
                )
            }

            5 -> {
                settingsActivity.binding.switchCallFullScreen.toggle()
                settingsActivity.getPreferences().setAlwaysShowFullscreen(settingsActivity.binding.switchCallFullScreen.isChecked)
            }

            6 -> {
                settingsActivity.startActivity(Intent(settingsActivity, QuickMessageActivity::class.java))
            }

            7 -> {
                settingsActivity.binding.switchDefaultDial.toggle()
                settingsActivity.getPreferences().setOpenDialPadLaunch(settingsActivity.binding.switchDefaultDial.isChecked)
            }

            8 -> {
                // The default tab ids are 0, 1, 2 and 4 with no 3, so a stored 4 marks the
                // last-used entry even though that entry sits at list position 3.
                val list = ArrayList<NumberItem>().apply {
                    add(
                        NumberItem(
                            0,
                            settingsActivity.getString(StringIds.favorites),
                            settingsActivity.getPreferences().getDefaultPage() == 0
                        )
                    )
                    add(
                        NumberItem(
                            1,
                            settingsActivity.getString(StringIds.recent),
                            1 == settingsActivity.getPreferences().getDefaultPage()
                        )
                    )
                    add(
                        NumberItem(
                            2,
                            settingsActivity.getString(StringIds.contacts),
                            2 == settingsActivity.getPreferences().getDefaultPage()
                        )
                    )
                    add(
                        NumberItem(
                            4,
                            settingsActivity.getString(StringIds.tab_last_used),
                            4 == settingsActivity.getPreferences().getDefaultPage()
                        )
                    )
                }
                // Show the custom dialog
                NumberChooserDialog2(
                    settingsActivity, DrawableRes.ic_mobile,
                    list,
                    settingsActivity.getString(StringIds.default_tab),
                    SettingsTabSelectionCallback(settingsActivity, 1)
                )

            }

            9 -> {
                settingsActivity.runPrimaryAction()
            }

            10 -> {
                settingsActivity.runTertiaryAction()
            }

            11 -> {
                settingsActivity.runSecondaryAction()
            }

            12 -> {
                settingsActivity.startActivity(
                    Intent(
                        settingsActivity,
                        CustomizeCallScreenActivity::class.java
                    )
                )
            }

            13 -> {
                settingsActivity.binding.switchPostCallDialog.toggle()
                settingsActivity.getPreferences().setCallScreenDialog(settingsActivity.binding.switchPostCallDialog.isChecked)
            }

            else -> {
                // Every index not matched above, not only 14, lands here and toggles the group
                // sub-call switch.
                settingsActivity.binding.switchGroupSubCall.toggle()
                settingsActivity.getPreferences().setGroupSubCall(settingsActivity.binding.switchGroupSubCall.isChecked)
            }
        }
    }
}
