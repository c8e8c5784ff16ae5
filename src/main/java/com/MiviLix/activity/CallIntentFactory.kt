package com.MiviLix.activity

import android.content.Context
import android.content.Intent

/** CallActivity's companion as its Java callers name it: it builds the intent that shows a call. */
interface CallIntentFactory {
    /**
     * callId selects which call the screen shows.
     */
    fun createCallIntent(context: Context, callId: String): Intent
}
