package com.MiviLix.activity

import android.view.View
import com.bumptech.glide.e_2

// The visibility helpers the contact detail screen calls on its views.

internal fun View.hide() = e_2.e(this)

internal fun View.show() = e_2.f(this)

internal fun View.invisible() {
    visibility = View.INVISIBLE
}
