/*
 * Removes a phone number row from its container once the animation this listener is attached to
 * ends, so the row stays laid out while that animation runs.
 */
package com.MiviLix.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

class RemoveViewOnAnimationEndListener(
    private val llPhoneNumber: LinearLayoutCompat,
    private val childToRemove: ConstraintLayout
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        llPhoneNumber.removeView(childToRemove)
    }
}
