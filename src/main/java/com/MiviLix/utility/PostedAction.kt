package com.MiviLix.utility

import android.app.Activity
import android.view.View
import app.binding.SlideToAnswerBinding
import com.MiviLix.extensions.hideKeyboard

/**
 * The app's merged deferred actions. [kind] picks the action and how [target] is cast.
 */
class PostedAction(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        // An unknown kind does nothing; each kind casts target to its own type, so a mismatched
        // pair throws ClassCastException.
        when (kind) {
            // A declined immediate (mandatory) update closes the app, as the install dialog's
            // "exit" does.
            6 -> (target as Activity).finish()
            // The accept button is back at its start, so the slide hint shows again.
            9 -> (target as SlideToAnswerBinding).txtSlide.visibility = View.VISIBLE
            // hideKeyboardOnMainThread posts this to the main thread.
            10 -> (target as Activity).hideKeyboard()
        }
    }
}
