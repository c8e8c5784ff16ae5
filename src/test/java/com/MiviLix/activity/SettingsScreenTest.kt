package com.MiviLix.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import app.dialer.res.StringIds
import app.dialer.res.ViewIds
import com.MiviLix.launch
import com.MiviLix.startApp
import com.MiviLix.stopApp
import com.MiviLix.utility.getPreferences
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsScreenTest {
    private val server = MockWebServer()
    private val app = startApp(server)
    private val prefs = app.getPreferences()

    @After
    fun tearDown() {
        // The default night mode is process-wide static state. It is reset so a dark theme chosen
        // here does not carry over to other tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopApp(server)
    }

    /** Settings as MainActivity's gear icon opens it. */
    private fun openSettings(): SettingsActivity {
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(ViewIds.ivSetting).performClick()
        val intent = shadowOf(main).nextStartedActivity
        return launch(SettingsActivity::class.java, intent)
    }

    @Test
    fun rowsSaveTheirSettingsAndOpenTheirScreens() {
        val settings = openSettings()
        val b = settings.binding
        // Before any choice is made, the default tab reads "last used".
        assertEquals(settings.getString(StringIds.tab_last_used), b.tvDefaultTabValue.text)
        // Each row is tapped once. The rows are listed in the same order as the getters in the
        // assertion below.
        listOf(b.llPostCallDialog, b.llGroupSubCall, b.llDialPadVibrate, b.llDialPadTone, b.llCallFullScreen, b.llDefaultDial)
            .forEach { it.performClick() }
        assertEquals(
            listOf(false, false, false, false, false, true),
            with(prefs) { listOf(isCallScreenDialog(), isGroupSubCall(), isDialpadVibration(), isDialpadBeeps(), isAlwaysShowFullscreen(), isOpenDialPadLaunch()) },
        )
        b.llDefaultTab.performClick()
        // Child 2 of the holder is the contacts page, saved as page 2.
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(ViewIds.ly_numbers_holder).getChildAt(2).performClick()
        assertEquals(2, prefs.getDefaultPage())
        assertEquals(settings.getString(StringIds.contacts), b.tvDefaultTabValue.text)

        // A new settings screen shows what was saved.
        val again = launch(SettingsActivity::class.java).binding
        assertEquals(listOf(false, true), listOf(again.switchPostCallDialog.isChecked, again.switchDefaultDial.isChecked))

        mapOf(
            b.llBlockNumbers to BlockedNumberActivity::class.java, b.llSpeedDial to SpeedDialActivity::class.java,
            b.llQuickMes to QuickMessageActivity::class.java, b.llCustomCallStyle to CustomizeCallScreenActivity::class.java,
        ).forEach { (row, screen) ->
            row.performClick()
            assertEquals(screen.name, shadowOf(settings).nextStartedActivity.component!!.className)
        }
        b.tvShareApp.performClick()
        // Share, rate and privacy are started through the app context, so they are read from the
        // app's shadow, not the activity's.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
        b.tvRateUs.performClick()
        // Rate opens the Play Store's market link for this package.
        assertEquals("market://details?id=com.MiviLix", shadowOf(app).nextStartedActivity.dataString)
        b.tvPrivacyPolicy.performClick()
        assertEquals(app.getString(StringIds.privacy_policy_link), shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun themeChosenIsStoredAndAppliedAtOnce() {
        val settings = launch(SettingsActivity::class.java)
        settings.binding.llTheme.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1) // Dark
        assertEquals(32, prefs.getScreenMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
