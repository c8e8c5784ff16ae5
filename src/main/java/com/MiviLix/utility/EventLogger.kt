package com.MiviLix.utility

import android.content.Context
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Rewrites event names and params into a form Firebase Analytics accepts, then logs the event.
 */
object EventLogger {

    @Suppress("DEPRECATION")
    fun logEvent(context: Context, eventName: String) {
        // A null params bundle passes through, so the event is logged with no parameters.
        logEventWithParams(context, eventName, null)
    }

    @Suppress("DEPRECATION")
    fun logEventWithParams(context: Context, eventName: String?, params: Bundle?) {
        // Sanitize event name
        val trimmedEventName = if(eventName == null) "event_null"
        else {
            // Replace invalid characters with underscores
            var name: String = eventName.replace("[.\\s]".toRegex(),"_")

            // Make sure the event name starts with a letter
            if (name.isNotEmpty() && !name[0].isLetter()) { name = "event_error_1" } // Event name must start with a letter

            // Ensure the event name contains only allowed characters
            else if (!name.matches("[a-zA-Z0-9_]*".toRegex())) { name = "event_error_2" } // Event name contains invalid characters

            // Trim the event name if it is longer than 40 characters
            else if (name.length > 40) {
                name = name.substring(0, 39)
            }
            // An empty name passes every check and is logged unchanged.
            name
        }

        // Sanitize parameters
        val sanitizedParams = params?.let {
            // A new Bundle is filled, so the caller's params are never modified.
            Bundle().apply {
                it.keySet().forEach { key ->
                    var sanitizedKey = key.replace("[.\\s]".toRegex(),"_")
                    // Keys still failing the letter-first pattern after replacing dots and spaces
                    // all become "invalid_param", so later ones overwrite earlier ones.
                    if (!sanitizedKey.matches("^[a-zA-Z][a-zA-Z0-9_]*$".toRegex())) {
                        sanitizedKey = "invalid_param"
                    }
                    if (sanitizedKey.length > 40) {
                        sanitizedKey = sanitizedKey.substring(0, 40)
                    }
                    val value = it.get(key)
                    // Values other than String, Long and Double are dropped without notice.
                    when (value) {
                        is String -> {
                            val sanitizedValue = if (value.length > 100) {
                                // Keeps at most the first 100 characters.
                                value.substring(0, 100)
                            } else {
                                value
                            }
                            putString(sanitizedKey, sanitizedValue)
                        }
                        is Long -> putLong(sanitizedKey, value)
                        is Double -> putDouble(sanitizedKey, value)
                    }
                }
            }
        }

        Firebase.analytics.logEvent(trimmedEventName,sanitizedParams)
    }
}
