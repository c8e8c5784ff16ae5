/*
 * Tests the blocked-numbers settings screen against Robolectric's blocked-number provider and role
 * manager. startApp brings the app up with the mock server, and stopApp tears it down after each
 * test. The call-screening role is made available in init so the screen can request it. Tests
 * drive the screen through clicks, confirm dialogs and activity results. They check the list, the
 * stored preference, the provider rows and the padding.
 */
package com.MiviLix.activity

import android.app.Activity
import android.app.role.RoleManager
import android.content.Intent
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import android.provider.BlockedNumberContract.BlockedNumbers
import android.widget.TextView
import app.dialer.res.StringIds
import app.dialer.res.ViewIds
import com.Dorvoto.waitFor
import com.MiviLix.launch
import com.MiviLix.startApp
import com.MiviLix.stopApp
import com.MiviLix.utility.blockNumbers
import com.MiviLix.utility.getPreferences
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsBlockedNumbersTest {
    private val server = MockWebServer()
    /**
     * Started in a field initializer, so the app exists before init registers the role.
     */
    private val app = startApp(server)

    init {
        shadowOf(app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_CALL_SCREENING)
    }

    @After
    fun tearDown() = stopApp(server)

    /** The screen as the Settings row opens it. */
    private fun open() = launch(BlockedNumberActivity::class.java, Intent(app, BlockedNumberActivity::class.java))

    @Test
    fun blockedNumberIsListedAndUnblockedFromItsRow() {
        app.blockNumbers(linkedSetOf("+15550100"))
        val list = open().binding.rvBlockNumber
        // The list fills asynchronously after the provider write, so the test waits for the row.
        waitFor { list.adapter?.itemCount == 1 }
        val row = list.row(0)
        assertEquals("+15550100", row.findViewById<TextView>(ViewIds.tvDialContactName).text)
        // Cancel opens a confirm dialog. tvPositive confirms, and the row goes from both the list
        // and the provider.
        row.findViewById<android.view.View>(ViewIds.ivCancel).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(ViewIds.tvPositive).performClick()
        waitFor { list.adapter!!.itemCount == 0 }
        app.contentResolver.query(BlockedNumbers.CONTENT_URI, null, null, null, null)!!.use { assertEquals(0, it.count) }
    }

    @Test
    fun blockUnknownAsksForTheCallScreeningRoleAndFollowsTheAnswer() {
        val activity = open()
        val box = activity.binding.checkBox
        // Taps the row and checks the role request. It grants the role only for RESULT_OK, before
        // the result arrives, so the screen sees the role held when it handles the answer.
        fun answer(code: Int) {
            activity.binding.llBlockUnknown.performClick()
            val request = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(RoleManager.ROLE_CALL_SCREENING, request.getStringExtra(Intent.EXTRA_ROLE_NAME))
            if (code == Activity.RESULT_OK) shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_CALL_SCREENING)
            shadowOf(activity).receiveResult(request, code, null)
        }
        // A cancelled request leaves the box unchecked and shows the must-be-default toast.
        answer(Activity.RESULT_CANCELED)
        assertFalse(box.isChecked)
        assertEquals(app.getString(StringIds.must_make_default_caller_id_app), ShadowToast.getTextOfLatestToast())
        answer(Activity.RESULT_OK)
        assertTrue(box.isChecked && app.getPreferences().isBlockUnknownNumber())
        // With the role held a tap switches the setting straight off.
        activity.binding.llBlockUnknown.performClick()
        assertFalse(box.isChecked || app.getPreferences().isBlockUnknownNumber())
    }

    @Test
    fun theScreenIsPaddedClearOfTheSystemBars() {
        val root = open().findViewById<android.view.View>(ViewIds.main)
        ViewCompat.dispatchApplyWindowInsets(root, WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 40, 0, 60)).build())
        // System-bar insets of top 40 and bottom 60 become the root's top and bottom padding.
        assertEquals(listOf(40, 60), listOf(root.paddingTop, root.paddingBottom))
    }
}
