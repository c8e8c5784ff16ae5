/*
 * Replacement for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics). With no
 * Firebase project or network behind it, logEvent records each event with its parameters in the
 * log, one line per event (tag FirebaseAnalytics).
 */
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) {
        @Suppress("DEPRECATION")
        val values = params?.keySet()?.joinToString(", ") { "$it=${params.get(it)}" }.orEmpty()
        Log.i("FirebaseAnalytics", "$name {$values}")
    }
}
