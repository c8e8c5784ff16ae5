package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat

/**
 * Launches a prepared RingtoneManager.ACTION_RINGTONE_PICKER intent and hands back the picked
 * ringtone's uri as a string; a cancelled pick, or one with no uri, gives null.
 */
class RingtonePickerContract : ActivityResultContract<Intent, String?>() {

    /**
     * The caller builds the picker intent with its own extras, so it is passed through unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // A missing result intent counts as cancelled, even with RESULT_OK.
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        // IntentCompat reads the typed extra on old and new API levels alike.
        return IntentCompat.getParcelableExtra(intent, RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri::class.java)?.toString()
    }
}
