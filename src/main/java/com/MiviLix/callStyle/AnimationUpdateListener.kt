package com.MiviLix.callStyle

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.binding.SlideToAnswerBinding

class AnimationUpdateListener(
    val type: Int,
    val binding: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Type 0, the only one the app uses, expects a SlideToAnswerBinding.
        when (type) {
            0 -> {
                (binding as SlideToAnswerBinding).updateAnimation(animation)
            }
            else -> {
                // Other kinds were the material card's own listener (the library's own copy is built).
            }
        }
    }

    private fun SlideToAnswerBinding.updateAnimation(animation: ValueAnimator) {
        // The animator runs on floats; the value is truncated to whole pixels for the margin.
        val animatedValue = (animation.animatedValue as Float).toInt()
        val layoutParams = lyBackground.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = animatedValue
        // The params must be reassigned for the margin change to trigger a new layout.
        lyBackground.layoutParams = layoutParams
    }
}
