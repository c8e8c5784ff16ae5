package com.MiviLix.activity

import android.app.Activity
import android.app.role.RoleManager
import android.os.Looper
import android.widget.TextView
import com.Dorvoto.waitFor
import com.MiviLix.startApp
import com.MiviLix.stopApp
import com.MiviLix.launch
import com.MiviLix.utility.getPreferences
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import res.R
import java.time.LocalDate

/** The program's start: the splash with and without the dialer role, the prompts, the home tabs. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeStartTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = stopApp(server)

    /**
     * The launcher intent, as the home screen would open the app.
     */
    private fun launchSplash(app: android.app.Application) = launch(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))

    @Test
    fun splashWithoutTheRoleAsksForItAndOpensMainWhateverTheAnswer() {
        // Started without holding the dialer role.
        val app = startApp(server, dialer = false)
        val splash = launchSplash(app)
        assertTrue(splash.findViewById<TextView>(R.id.btnPermission).isShown)

        splash.findViewById<TextView>(R.id.btnPermission).performClick()
        val request = shadowOf(splash).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        assertEquals(RoleManager.ROLE_DIALER, request.intent.getStringExtra("android.intent.extra.ROLE_NAME"))
        // A refused role still moves on to the main screen.
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_CANCELED, null)

        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // The open is counted even without the role.
        assertEquals(1, app.getPreferences().getOpenCount())
    }

    @Test
    fun splashWithTheRoleOpensMainAtOnceAndCountsOpensAndRetention() {
        val app = startApp(server)
        // An install date 3 days back: the 3-day retention is logged, the 7-day one is not.
        app.getPreferences().setInstallDate(LocalDate.now().minusDays(3).toString())
        val first = launchSplash(app)
        assertEquals(MainActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)
        launchSplash(app)
        // Each splash launch counts one open, so two launches give 2.
        assertEquals(2, app.getPreferences().getOpenCount())
        assertTrue(app.getPreferences().isLogged3Days())
        assertFalse(app.getPreferences().isLogged7Days())
    }

    @Test
    fun mainAsksToBecomeTheDefaultDialerThenForThePermissions() {
        val app = startApp(server, dialer = false)
        val main = launch(MainActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.permission_sub_info), dialog.findViewById<TextView>(R.id.tvMsg).text.toString())
        dialog.findViewById<TextView>(R.id.tvSetAsDefault).performClick()
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, shadowOf(main).nextStartedActivityForResult.intent.action)
        // The prompt closes once the role request is sent.
        assertFalse(dialog.isShowing)

        // The default dialer without its permissions is asked for them; granted, the lists load.
        shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        val second = launch(MainActivity::class.java)
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(second.getString(R.string.permission_desc), ask.findViewById<TextView>(R.id.tvMsg).text.toString())
        ask.findViewById<TextView>(R.id.tvSetAsDefault).performClick()
        val request = shadowOf(second).lastRequestedPermission
        // 102 must match the code passed back to onRequestPermissionsResult below.
        assertEquals(102, request.requestCode)
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // A zero-filled array is PERMISSION_GRANTED for every asked permission.
        second.onRequestPermissionsResult(102, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        // With no calls logged, a loaded recents list shows its empty note.
        waitFor { second.getRecentFragment()!!.view!!.findViewById<TextView>(R.id.tvEmptyNote).isShown }
    }

    @Test
    fun tabsSwitchAndTheLastTabIsRemembered() {
        val app = startApp(server)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The default page (4) reopens the last tab, recents at first.
        assertTrue(first.get().getRecentFragment()!!.isVisible)
        first.get().binding.bottomBar.selectedItemId = R.id.navigation_contacts
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(first.get().getString(R.string.contacts), first.get().binding.tvTitle.text.toString())
        // Page 2 is the contacts tab, stored as the last used page.
        assertEquals(2, app.getPreferences().getLastUsedViewPagerPage())
        // On the contacts tab the button adds a contact; the gear opens the settings.
        first.get().binding.fabAction.performClick()
        assertEquals("create_new_contact", shadowOf(first.get()).nextStartedActivity.action)
        first.get().binding.ivSetting.performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(first.get()).nextStartedActivity.component!!.className)
        // Destroyed so the next launch has to read the stored page back.
        first.pause().stop().destroy()

        val second = launch(MainActivity::class.java)
        waitFor { second.getSelectedFragment() is com.MiviLix.fragment.ContactListFragment }
        // Only the remembered contacts tab is shown, not favorites.
        assertFalse(second.getFavoritesFragment()!!.isVisible)
    }
}
