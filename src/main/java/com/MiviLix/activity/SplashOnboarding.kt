package com.MiviLix.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.MiviLix.utility.EventLogger
import com.MiviLix.utility.getPreferences

/**
 * The splash's dialer-role result, onboarding part: on the first grant the call-screen
 * customisation opens as onboarding (entry_point=true; its Done and back then open MainActivity)
 * and the splash closes. Returns false in every other case, where the splash opens MainActivity.
 */
fun SplashActivity.openCustomizeOnFirstGrant(result: ActivityResult): Boolean {
    // A denied or cancelled role request, or a user past the first interaction, falls back to the
    // caller, which opens MainActivity.
    if (result.resultCode != Activity.RESULT_OK || getPreferences().isFirstInteraction()) return false
    // Marked before the next screen opens, so a later grant goes straight to MainActivity.
    getPreferences().markFirstInteraction()
    EventLogger.logEvent(this, "splash_per_grant")
    startActivity(Intent(this, CustomizeCallScreenActivity::class.java).putExtra("entry_point", true))
    // Closing the splash means back on the onboarding screen cannot return to it.
    finish()
    return true
}
