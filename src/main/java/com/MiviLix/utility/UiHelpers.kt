package com.MiviLix.utility

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import app.dialer.res.StringIds
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The app's merged view and toast helpers.
 */
object UiHelpers {

    /** Finds a child view by id for the view bindings; null when the layout lacks it. */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    /** Shows the string resource [id] as a toast of the given length. */
    @JvmStatic
    fun showToast(context: Context, id: Int, length: Int) {
        showToastText(context, length, context.getString(id))
    }

    /** Shows [message] as a toast; a call from a background thread is posted to the main thread. */
    @JvmStatic
    fun showToastText(context: Context, length: Int, message: String) {
        // On the main thread the toast shows at once; from any other thread it is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, length).show()
        } else {
            // The toast shows after the main thread finishes its current work.
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, length).show() }
        }
    }

    /** Reports a failure to the user as a long toast, "Error: " followed by the exception. */
    @JvmStatic
    fun showError(context: Context, e: Exception) {
        // The exception's toString gives its class and message, e.g. "Error: java.io.IOException:
        // disk full".
        showToastText(context, Toast.LENGTH_LONG, context.getString(StringIds.error) + ": " + e)
    }

    /** A coroutine scope on the given context, e.g. Dispatchers.IO. */
    @JvmStatic
    fun scope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

/** The extension form of [UiHelpers.showToast]. */
fun Context.showToast(id: Int, length: Int) = UiHelpers.showToast(this, id, length)
