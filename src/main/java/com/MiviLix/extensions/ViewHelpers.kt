package com.MiviLix.extensions

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

/**
 * The app's merged view helpers.
 */
object ViewHelpers {

    /** Hides the view (GONE). */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Shows the view. */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Shows the view when [show] is true, hides it otherwise. */
    @JvmStatic
    fun setShown(view: View, show: Boolean) {
        if (show) show(view) else hide(view)
    }

    /** Sets the bottom margin, e.g. to keep a bar above the navigation bar. */
    @JvmStatic
    fun setBottomMargin(bottomMargin: Int, view: View) {
        // Throws ClassCastException if the parent's layout params carry no margins.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottomMargin
        // Setting the params again requests a new layout; changing the field alone does not.
        view.layoutParams = params
    }

    /** Runs [action] once, after the next layout of [view]. */
    @JvmStatic
    fun afterNextLayout(view: ViewGroup, action: () -> Any?) {
        // The remover detaches the listener after its first call, so action does not run again on
        // later layouts.
        view.viewTreeObserver.addOnGlobalLayoutListener(OnGlobalLayoutRemover(view, action))
    }

    /** Key-press haptic feedback on the view. */
    @JvmStatic
    fun keyPressFeedback(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /** The separator rule of the number and name matching: whitespace. */
    @JvmStatic
    fun isSeparator(c: Char): Boolean = c.isWhitespace()

    /** Types [c] into the field at the cursor, replacing any selection. */
    @JvmStatic
    fun typeChar(editText: EditText, c: Char) {
        val text = editText.text
        // selectionStart is -1 when there is no selection. The clamp then types at the start of
        // the text.
        val start = maxOf(editText.selectionStart, 0)
        val end = maxOf(editText.selectionEnd, 0)
        // Start and end can come reversed for a backward selection, so they are ordered here.
        text.replace(minOf(start, end), maxOf(start, end), c.toString())
    }

    /** The trimmed text of the field. */
    @JvmStatic
    fun trimmedText(editText: EditText): String = editText.text.toString().trim()
}

/** Extension form of [ViewHelpers.hide]. */
fun View.hide() = ViewHelpers.hide(this)

/** Extension form of [ViewHelpers.trimmedText]. */
fun EditText.trimmedText(): String = ViewHelpers.trimmedText(this)
