package com.MiviLix.activity

import android.content.Context
import android.os.Looper
import android.widget.TextView
import com.Dorvoto.onWifi
import com.Dorvoto.publishRemoteConfig
import com.Dorvoto.waitFor
import com.MiviLix.launch
import com.MiviLix.startApp
import com.MiviLix.stopApp
import com.MiviLix.utility.VersionUtils
import com.MiviLix.utility.getPreferences
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import res.R

/** The in-app update: the versions that Remote Config publishes decide; the Play Store is its library's fake. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [HomeUpdateTest.PlayStore::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
class HomeUpdateTest {
    /** Hands MainActivity the fake in place of the manager that talks to the Play Store. */
    @Implements(AppUpdateManagerFactory::class)
    class PlayStore {
        companion object {
            lateinit var fake: FakeAppUpdateManager

            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = fake
        }
    }

    private val server = MockWebServer()

    @After
    fun tearDown() = stopApp(server)

    /** MainActivity started online, with a newer build on the Play Store and [flexibleVersion] published. */
    private fun startMain(flexibleVersion: Int): FakeAppUpdateManager {
        val app = startApp(server)
        onWifi(app)
        // The fake must be in place before launch, because MainActivity gets its manager from the
        // shadowed create.
        PlayStore.fake = FakeAppUpdateManager(app).apply { setUpdateAvailable(2) }
        publishRemoteConfig(VersionUtils.KEY_ADS_DATA to "{}", VersionUtils.KEY_LAST_FLX_UPDATE_VERSION to flexibleVersion)
        launch(MainActivity::class.java)
        // The ads data turns up in preferences once the published config has been fetched. Idling
        // the main looper then runs what the activity posted, so the update check is done before
        // the asserts.
        waitFor { app.getPreferences().getAdsData() == "{}" }
        shadowOf(Looper.getMainLooper()).idle()
        return PlayStore.fake
    }

    @Test
    fun aPublishedFlexibleVersionAbove7StartsTheFlowAndTheDownloadedUpdateInstallsFromTheDialog() {
        val playStore = startMain(8)
        assertTrue(playStore.isConfirmationDialogVisible)
        playStore.userAcceptsUpdate()
        playStore.downloadStarts()
        playStore.downloadCompletes()
        // The install dialog appears only after the fake reports the download complete.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val install = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvPositive)
        assertEquals(install.context.getString(R.string.install), install.text.toString())
        install.performClick()
        // The fake shows its install splash once completeUpdate is called, so this proves the
        // button asked for the install.
        assertTrue(playStore.isInstallSplashScreenVisible)
    }

    @Test
    fun aPublishedVersionOf7StartsNoFlow() {
        // 7 is the boundary: a published 7 opens neither flow, while 8 opens the flexible one.
        val playStore = startMain(7)
        assertFalse(playStore.isConfirmationDialogVisible || playStore.isImmediateFlowVisible)
    }
}
