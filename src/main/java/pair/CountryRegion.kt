package pair

import android.telecom.Call
import app.dialer.model.CallInfo

/**
 * A tracked call with the caller info looked up for it (null until the lookup ends): a kotlin.Pair,
 * whose halves the app reads as `.call` and `.info` (com.MiviLix.helper.CallPairs.kt).
 */
typealias CountryRegion = Pair<Call, CallInfo?>
