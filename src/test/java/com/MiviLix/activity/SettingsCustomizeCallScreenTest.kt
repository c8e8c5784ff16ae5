package com.MiviLix.activity

import android.app.Activity
import android.app.role.RoleManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.dialer.res.DrawableRes
import app.dialer.res.ViewIds
import com.Dorvoto.waitFor
import com.MiviLix.launch
import com.MiviLix.startApp
import com.MiviLix.stopApp
import com.MiviLix.extensions.getCallBgImagePath
import com.MiviLix.utility.getPreferences
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsCustomizeCallScreenTest {
    private val server = MockWebServer()
    private val app = startApp(server)
    private val prefs = app.getPreferences()

    @After
    fun tearDown() = stopApp(server)

    /** The screen as the Settings row opens it. */
    private fun open(intent: Intent = Intent(app, CustomizeCallScreenActivity::class.java)) =
        launch(CustomizeCallScreenActivity::class.java, intent)

    @Test
    fun backgroundAndButtonStyleChosenAreSavedForTheCallScreen() {
        val screen = open()
        // Pages are zero-based: page 3 is saved as DrawableRes.call_bg_4, while the button pager's
        // index is saved as it is.
        val b = CustomizeCallScreenActivity.getBinding(screen)
        b.viewPagerBg.setCurrentItem(3, false)
        b.viewPagerButton.setCurrentItem(1, false)
        b.btnDone.performClick()
        assertEquals(DrawableRes.call_bg_4 to 1, prefs.getSelectedBgId() to prefs.getSelectedBtnId())
        assertTrue(screen.isFinishing)
        // Opened again, the screen shows the saved choice.
        val again = CustomizeCallScreenActivity.getBinding(open())
        assertEquals(3 to 1, again.viewPagerBg.currentItem to again.viewPagerButton.currentItem)
    }

    @Test
    fun ownPictureIsCroppedAndChosen() {
        val screen = open()
        shadowOf(screen).clickMenuItem(ViewIds.menu_add_bg)
        val pick = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val picture = File(app.cacheDir, "me.png").apply {
            // A real PNG gives the crop screen pixels to decode. It is 400 by 800, the shape of a
            // phone screen.
            outputStream().use { Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // A picked picture is not chosen directly; it first goes through a crop request.
        val cropRequest = shadowOf(screen).nextStartedActivityForResult.intent
        // Robolectric does not start the crop activity, so it is launched by hand from the
        // request.
        val crop = launch(CustomCropActivity::class.java, cropRequest)
        shadowOf(crop).clickMenuItem(ViewIds.menu_save)
        waitFor { crop.isFinishing }
        // The cropped image is written to getCallBgImagePath before the result returns.
        assertTrue(File(screen.getCallBgImagePath()).length() > 0)
        shadowOf(screen).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        val b = CustomizeCallScreenActivity.getBinding(screen)
        // The user's own picture takes the first page.
        assertEquals(0, b.viewPagerBg.currentItem)
        b.btnDone.performClick()
        assertEquals(1246, prefs.getSelectedBgId())
    }

    @Test
    fun firstDialerGrantOpensCustomiseAsOnboardingThenMain() {
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        fun grantOnSplash(): Intent {
            // The second call to grantOnSplash must start without the dialer role, or the splash
            // would not offer the permission button again.
            if (app.getSystemService(RoleManager::class.java).isRoleHeld(RoleManager.ROLE_DIALER)) roles.removeHeldRole(RoleManager.ROLE_DIALER)
            roles.addAvailableRole(RoleManager.ROLE_DIALER)
            val splash = launch(SplashActivity::class.java)
            // Drains the activities that earlier screens started, so the next one read is the role
            // request.
            while (shadowOf(splash).nextStartedActivity != null) Unit // what earlier screens started
            splash.findViewById<View>(ViewIds.btnPermission).performClick()
            val request = shadowOf(splash).nextStartedActivity
            // The role is held before the result arrives, as on a device after the user accepts.
            roles.addHeldRole(RoleManager.ROLE_DIALER)
            shadowOf(splash).receiveResult(request, Activity.RESULT_OK, null)
            assertTrue(splash.isFinishing)
            return shadowOf(splash).nextStartedActivity
        }
        val onboarding = grantOnSplash()
        assertEquals(CustomizeCallScreenActivity::class.java.name, onboarding.component!!.className)
        // The entry_point extra marks the onboarding run, after which Done goes on to
        // MainActivity.
        assertTrue(onboarding.getBooleanExtra("entry_point", false))
        val screen = open(onboarding)
        CustomizeCallScreenActivity.getBinding(screen).btnDone.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Any later grant goes straight to MainActivity.
        assertEquals(MainActivity::class.java.name, grantOnSplash().component!!.className)
    }
}
