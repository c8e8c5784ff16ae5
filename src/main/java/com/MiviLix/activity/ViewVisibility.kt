package com.MiviLix.activity

import android.view.View
import com.MiviLix.extensions.ViewHelpers

// The visibility helpers the contact detail screen calls on its views.

internal fun View.hide() = ViewHelpers.hide(this)

internal fun View.show() = ViewHelpers.show(this)

/**
 * INVISIBLE keeps the view's space in layout, unlike hide, which uses GONE.
 */
internal fun View.invisible() {
    visibility = View.INVISIBLE
}
