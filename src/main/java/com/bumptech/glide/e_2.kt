package com.bumptech.glide

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.MiviLix.extensions.OnGlobalLayoutRemover

/**
 * The app's merged view helpers (the name is the one the callers use; it is not part of Glide).
 */
object e_2 {

    /** Hides the view (GONE). */
    @JvmStatic
    fun e(view: View) {
        view.visibility = View.GONE
    }

    /** Shows the view. */
    @JvmStatic
    fun f(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Shows the view when [show] is true, hides it otherwise. */
    @JvmStatic
    fun d(view: View, show: Boolean) {
        if (show) f(view) else e(view)
    }

    /** Sets the bottom margin, e.g. to keep a bar above the navigation bar. */
    @JvmStatic
    fun w(bottomMargin: Int, view: View) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottomMargin
        view.layoutParams = params
    }

    /** Runs [action] once, after the next layout of [view]. */
    @JvmStatic
    fun r(view: ViewGroup, action: () -> Any?) {
        view.viewTreeObserver.addOnGlobalLayoutListener(OnGlobalLayoutRemover(view, action))
    }

    /** Key-press haptic feedback on the view. */
    @JvmStatic
    fun s(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /** The separator rule of the number and name matching: whitespace. */
    @JvmStatic
    fun q(c: Char): Boolean = c.isWhitespace()

    /** Types [c] into the field at the cursor, replacing any selection. */
    @JvmStatic
    fun c(editText: EditText, c: Char) {
        val text = editText.text
        val start = maxOf(editText.selectionStart, 0)
        val end = maxOf(editText.selectionEnd, 0)
        text.replace(minOf(start, end), maxOf(start, end), c.toString())
    }

    /** The trimmed text of the field. */
    @JvmStatic
    fun o(editText: EditText): String = editText.text.toString().trim()
}

/** Extension form of [e_2.e]. */
fun View.e() = e_2.e(this)

/** Extension form of [e_2.o]. */
fun EditText.o(): String = e_2.o(this)
