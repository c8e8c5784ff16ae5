package com.MiviLix.fastScroller

import android.animation.Animator
import android.view.View

/**
 * An animator listener that animates the scaleX of the view down to 0 when the animation is cancelled.
 *
 * @property view The view to be scaled down horizontally.
 */
class ScaleXHideListener(private val view: View) : Animator.AnimatorListener {

    /**
     * Called when the animation is cancelled.
     * Animates the scaleX of the view to 0 over 100 milliseconds.
     *
     * @param animation The animator that is being cancelled.
     */
    override fun onAnimationCancel(animation: Animator) {
        // Only the cancel path hides the view; a normal end leaves scaleX as the animation left
        // it. The returned ViewPropertyAnimator starts on its own on the next frame, so no start()
        // call is needed, and a later animate() call on the same view replaces this one.
        view.animate().scaleX(0f).setDuration(100)
    }

    /**
     * Called when the animation starts.
     * No action is needed in this method.
     *
     * @param animation The animator that is starting.
     */
    override fun onAnimationStart(animation: Animator) {
        // No action needed
    }

    /**
     * Called when the animation ends.
     * No action is needed in this method.
     *
     * @param animation The animator that is ending.
     */
    override fun onAnimationEnd(animation: Animator) {
        // No action needed
    }

    /**
     * Called when the animation repeats.
     * No action is needed in this method.
     *
     * @param animation The animator that is repeating.
     */
    override fun onAnimationRepeat(animation: Animator) {
        // No action needed
    }
}
