/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics). With no
 * Firebase project or network behind it, logEvent sends nothing.
 */
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) {
    }
}
