/*
 * Runs one of two UI transitions when invoked, picked by kind: for 0 or 1 it brings a
 * ContactAdapter's check-box mode to the requested state, and otherwise it slides a ViewGroup
 * vertically by its own height. Implementing () -> Unit lets an instance be passed wherever a
 * plain callback is taken.
 */
package com.MiviLix.adapter

import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import com.MiviLix.extensions.AnimationEndAction

class AnimationAction(
    private val kind: Int,
    private val target: Any,
    private val expand: Boolean,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The list's selection mode (check boxes shown) is brought to expand.
            0, 1 -> (target as ContactAdapter).apply { if (isCheckBoxVisible != expand) toggleCheckBoxVisibility() }

            else -> {
                val view = target as ViewGroup

                view.also {
                    // Expanding starts one full height below the resting spot and shows the view
                    // first; if the view has not been laid out yet, height is 0 and nothing
                    // visibly moves.
                    it.translationY = if (expand) view.height.toFloat() else 0f
                    if (expand) it.isVisible = true
                }

                view.animate()
                    .translationY(if (expand) 0f else view.height.toFloat())
                    .setDuration(350)
                    .setInterpolator(if (expand) DecelerateInterpolator() else AccelerateInterpolator())
                    .withEndAction(AnimationEndAction(view, expand))
                    .start()
            }
        }
    }

}
