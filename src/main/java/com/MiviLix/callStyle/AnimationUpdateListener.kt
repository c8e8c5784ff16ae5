package com.MiviLix.callStyle

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.binding.SlideToAnswerBinding
import com.google.android.material.card.c_2

class AnimationUpdateListener(
    val type: Int,
    val binding: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Type 0 expects a SlideToAnswerBinding; any other type casts to c_2, so a wrong binding
        // throws ClassCastException.
        when (type) {
            0 -> {
                (binding as SlideToAnswerBinding).updateAnimation(animation)
            }
            else -> {
                c_2.a(binding as c_2, animation)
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
