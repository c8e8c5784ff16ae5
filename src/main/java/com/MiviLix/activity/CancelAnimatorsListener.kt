/*
 * When its animation ends, stops the background animator set of the customize screen and then
 * fades out the top thumb. Listeners are removed before each cancel so that cancelling does not
 * fire them again, and each child animation is cancelled as well.
 */
package com.MiviLix.activity

import android.animation.Animator
import android.animation.ObjectAnimator

class CancelAnimatorsListener(private val activity: CustomizeCallScreenActivity) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        val access = CustomizeCallScreenActivity.getAnimatorSetBg(activity)
        if (access != null) {
            access.removeAllListeners()
            access.cancel()
            for (next in access.childAnimations) {
                val it: ObjectAnimator? = next as? ObjectAnimator
                it?.removeAllListeners()
                next.cancel()
            }
        }
        activity.fadeOutTopThumb()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
