/*
 * When its animation ends, hides the top swipe thumb and button, stops the background animator set
 * and schedules the top swipe animation to start again 500 ms later.
 */
package com.MiviLix.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThumbResetAnimatorListener(private val activity: CustomizeCallScreenActivity) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        with(CustomizeCallScreenActivity.getBinding(activity)) {
            com.MiviLix.extensions.ViewHelpers.hide(ivSwipeThumbTop)
            com.MiviLix.extensions.ViewHelpers.hide(imgBtnTop)
        }

        // Listeners are removed before cancel so the set's own callbacks do not run while it is
        // being stopped.
        CustomizeCallScreenActivity.getAnimatorSetBg(activity)?.run {
            removeAllListeners()
            cancel()
            for (anim in childAnimations) {
                if (anim is ObjectAnimator) anim.removeAllListeners()
                anim.cancel()
            }
        }
        // Cancelling the previous job first keeps only one restart pending, so several ends within
        // 500 ms start the animation once.
        activity.getJobBG()?.cancel()
        activity.setJobBG(
            CoroutineScope(Dispatchers.Main).launch {
                CustomizeCallScreenDelayedCoroutine(activity)
            }
        )
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
