/*
 * A Runnable used after an animation: for kind 0 it sets the target ViewGroup to GONE only when
 * the flag is false. The two-argument constructor always builds kind 0, and other kinds do
 * nothing.
 */
package com.MiviLix.extensions

import android.view.View
import android.view.ViewGroup

class AnimationEndAction(private val kind: Int, private val target: Any, private val flag: Boolean) : Runnable
{
    constructor(target: ViewGroup, flag: Boolean) : this(0, target, flag)

    override fun run()
    {
        when (kind)
        {
            0 -> if (!this.flag) (target as ViewGroup).setVisibility(View.GONE)
        }
    }
}
