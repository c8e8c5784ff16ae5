package com.MiviLix.activity

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The call screen's insets listener (kind 6 of androidx.privacysandbox...internal.a_2, which can't
 * be built): the status-bar inset becomes the top margin of the held-call banner. The insets are
 * passed on unconsumed.
 */
class CallInsetsListener(private val activity: CallActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // If the stub's params carry no margins, the insets pass through with nothing changed.
        val params = activity.binding.viewStubHoldInfo.layoutParams as? ViewGroup.MarginLayoutParams
            ?: return windowInsets
        params.topMargin = insets.top
        // Setting the params back makes the view lay out again with the new margin.
        activity.binding.viewStubHoldInfo.layoutParams = params
        return windowInsets
    }
}
