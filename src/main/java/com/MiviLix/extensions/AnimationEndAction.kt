package com.MiviLix.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.applovin.impl.y3_2
import com.inmobi.media.M9
import com.inmobi.media.N3
import com.inmobi.media.g8

/**
 * kind picks the cast for target; a target of the wrong type throws ClassCastException.
 */
class AnimationEndAction(private val kind: Int, private val target: Any, private val flag: Boolean) : Runnable
{
    constructor(target: ViewGroup, flag: Boolean) : this(0, target, flag)

    override fun run()
    {
        when (kind)
        {
            // The group is hidden only when flag is false.
            0 -> if (!this.flag) (target as ViewGroup).setVisibility(View.GONE)
            1 -> y3_2.j(target as y3_2, flag)
            2 -> M9.a(target as Context, flag)
            3 -> N3.a(target as N3, null, flag)
            else -> g8.C(target as g8, flag)
        }
    }
}
