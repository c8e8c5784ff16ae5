/*
 * Extension helpers for an Activity in a dialer. They build the call-background image path under
 * the app's files directory, hide the soft keyboard, and read the night-mode flag. They also save
 * primary contact numbers on an IO-dispatcher scope. Calls are placed on account index 0 directly,
 * through a SIM chooser when several call accounts exist, or on an account picked by a 1-based
 * mode number.
 */
@file:JvmName("ActivityExtensions")

package com.MiviLix.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.MiviLix.utility.PostedAction
import androidx.room.support.DispatchCallback
import com.MiviLix.utility.NoOpAction
import com.MiviLix.helper.ContactHelper
import com.MiviLix.utility.callFromAccountIndex
import com.MiviLix.utility.hasMultipleCallAccounts
import dialogs.SimChooserDialog
import kotlinx.coroutines.Dispatchers
import app.dialer.model.PhoneNumber
import java.io.File
import java.util.LinkedHashSet

public const val customBgId: Int = 1246

/**
 * Creates the "bg" folder on first use so the returned path sits in an existing directory. The
 * image file itself is not created here, and a failed mkdirs is not reported.
 */
public fun Activity.getCallBgImagePath(): String
{
    val dir: File = File(this.filesDir, "bg")
    if (!dir.exists()) dir.mkdirs()
    return File(dir, "call_bg_image.jpg").path
}

public fun Activity.hideKeyboardOnMainThread()
{
    // Window and input-method calls belong on the main thread. From any other thread the work is
    // posted to a main-looper Handler as a PostedAction rather than run at once.
    if (Looper.myLooper() == Looper.getMainLooper()) this.hideKeyboard() else Handler(Looper.getMainLooper()).post(PostedAction(10, this))
}

public fun Activity.hideKeyboard()
{
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When nothing has focus, a new View supplies the token, so the call always receives a View's
    // windowToken.
    imm.hideSoftInputFromWindow((this.currentFocus ?: View(this)).windowToken, 0)
    // Setting the soft input mode keeps the keyboard hidden afterwards, and clearing focus stops a
    // focused field from reopening it.
    this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    this.currentFocus?.clearFocus()
}

/**
 * Masks uiMode down to its night bits, so only UI_MODE_NIGHT_YES counts as dark; "undefined" reads
 * as light.
 */
public fun Activity.isDarkTheme(): Boolean = (this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

public fun Activity.setDefaultContactNumber(numberList: LinkedHashSet<PhoneNumber>)
{
    // Runs the contact update on an IO-dispatcher scope so the contact write stays off the calling
    // thread.
    com.MiviLix.helper.CallHelpers.launch(com.MiviLix.utility.UiHelpers.scope(Dispatchers.IO), null, {
        val helper = ContactHelper(this@setDefaultContactNumber)
        val action = NoOpAction(2)
        helper.setPrimaryNumbers(numberList) { action() }
    }, 3)
}

public fun Activity.callRecipient(recipient: String)
{
    when
    {
        // With more than one call account, the recipient goes to a SimChooserDialog and the pick
        // is handed to a DispatchCallback; otherwise account index 0 is used.
        this.hasMultipleCallAccounts() -> SimChooserDialog(this, recipient) { DispatchCallback(this, 7, recipient)(it) }
        else -> this.callFromAccountIndex(0, recipient)
    }
}

/**
 * The mode is 1-based: mode 1 calls account index 0, mode 2 calls index 1.
 */
public fun Activity.callRecipientWithMode(recipient: String, mode: Int)
{
    this.callFromAccountIndex(mode - 1, recipient)
}
