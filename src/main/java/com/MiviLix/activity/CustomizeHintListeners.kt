package com.MiviLix.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.lifecycleScope
import com.MiviLix.extensions.ViewHelpers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The swipe hints of CustomizeCallScreenActivity: each swipe ends in a fade, each fade restarts the
// swipe after 500 ms. The background hint's two steps are CancelAnimatorsListener and
// ThumbResetAnimatorListener; the button hint's two steps are written here the same way.

typealias TopSwipeEndListener = CancelAnimatorsListener

typealias FadeTopEndListener = ThumbResetAnimatorListener

fun CustomizeCallScreenActivity.getJobBG() = jobBG

/**
 * Lets helpers outside the class replace the background hint's job.
 */
fun CustomizeCallScreenActivity.setJobBG(job: kotlinx.coroutines.Job?) {
    jobBG = job
}

/** The button hint's swipe ended: its set is stopped and the thumb fades out. */
class BottomSwipeEndListener(private val activity: CustomizeCallScreenActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The button set is stopped before the fade, so the two do not run together.
        activity.cancelButtonAnimations()
        activity.fadeOutBottomThumb()
    }
}

/** The button hint's fade ended: the hint views hide and the swipe runs again after 500 ms. */
class FadeBottomEndListener(private val activity: CustomizeCallScreenActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.cancelButtonAnimations()
        with(CustomizeCallScreenActivity.getBinding(activity)) {
            ViewHelpers.hide(ivSwipeThumbBottom)
            ViewHelpers.hide(imgBtnBottom)
        }
        // Stored so it can be cancelled; lifecycleScope also cancels it when the activity is
        // destroyed.
        activity.jobButton = activity.lifecycleScope.launch {
            delay(500)
            // Restarts the hint loop: swipe, fade, pause, swipe again.
            activity.startBottomSwipeAnimation()
        }
    }
}
