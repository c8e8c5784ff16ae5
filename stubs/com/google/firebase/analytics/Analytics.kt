/* Stand-in for Firebase Analytics' Kotlin entry point, the extension Firebase.analytics. */
package com.google.firebase.analytics

import com.google.firebase.Firebase

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance
