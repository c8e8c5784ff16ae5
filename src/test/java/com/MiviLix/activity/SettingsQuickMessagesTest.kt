package com.MiviLix.activity

import android.content.Intent
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.dialer.res.StringIds
import app.dialer.res.ViewIds
import com.Dorvoto.waitFor
import com.MiviLix.adapter.QuickMessageAdapter
import com.MiviLix.launch
import com.MiviLix.startApp
import com.MiviLix.stopApp
import com.MiviLix.utility.getPreferences
import com.MiviLix.utility.phoneDao
import com.MiviLix.viewModel.SplashViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsQuickMessagesTest {
    private val server = MockWebServer()
    private val app = startApp(server)

    @After
    fun tearDown() = stopApp(server)

    /**
     * The DAO call suspends, hence runBlocking. Only the keys are compared.
     */
    private fun stored() = runBlocking { app.phoneDao.loadAllQuickMessages() }.map { it.key }

    /** Types [text] into the input dialog the last tap opened and confirms it. */
    private fun enter(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Searches the dialog's views depth-first for the first EditText, so the test does not
        // depend on the layout's ids.
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun defaultsAreSeededThenMessagesAreAddedEditedAndDeleted() {
        // On a first start this seeds the five default messages.
        SplashViewModel(app).syncDeviceLanguage() // what the splash runs on the first start
        waitFor { stored().size == 5 }
        val activity = launch(QuickMessageActivity::class.java, Intent(app, QuickMessageActivity::class.java))
        val list = activity.binding.recyclerView
        val messages = { (list.adapter as QuickMessageAdapter?)?.messagesList?.map { it.key } }
        waitFor { messages()?.size == 5 }

        activity.binding.ivAddMsg.performClick()
        enter("On my way")
        waitFor { messages()!!.contains("On my way") }

        // Tapping a row edits it. please_text_me is one of the seeded defaults.
        list.row(messages()!!.indexOf(app.getString(StringIds.please_text_me))).performClick()
        enter("Text me please")
        waitFor { messages()!!.contains("Text me please") && !messages()!!.contains(app.getString(StringIds.please_text_me)) }
        // Editing a default records its id among the deleted ones, so a later seeding does not
        // bring it back.
        assertEquals(setOf(1), app.getPreferences().getDeletedMessageIds())

        list.row(messages()!!.indexOf("On my way")).findViewById<View>(ViewIds.ivCancel).performClick()
        // Deleting the added message brings the list back to five and also removes it from the
        // database.
        waitFor { messages()!!.size == 5 && "On my way" !in stored() }

        // A new seeding (the device language changed) keeps the edited default.
        app.getPreferences().setLanguage("xx")
        SplashViewModel(app).syncDeviceLanguage()
        // The language is written back once the sync is done.
        waitFor { app.getPreferences().getLanguage() != "xx" }
        assertEquals(5, stored().size)
        assertTrue("Text me please" in stored())
    }
}
