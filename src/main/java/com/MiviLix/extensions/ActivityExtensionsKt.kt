/*
 * Holds one cached Drawable per call type in file-level lateinit fields. loadIcons must run before
 * getCallIcon, or reading a field throws UninitializedPropertyAccessException. Each getDrawable
 * result is forced with !!, so a resource that fails to load throws during loading.
 */
package com.MiviLix.extensions

import android.graphics.drawable.Drawable
import com.MiviLix.activity.BaseActivity
import app.dialer.res.DrawableRes

private lateinit var incomingCallIcon: Drawable
private lateinit var outgoingCallIcon: Drawable
private lateinit var missedCallIcon: Drawable
private lateinit var rejectedCallIcon: Drawable
private lateinit var blockedCallIcon: Drawable
private lateinit var voicemailCallIcon: Drawable
private lateinit var unknownCallIcon: Drawable
private lateinit var externalAnswerCallIcon: Drawable

/**
 * Type codes 1 to 7 select a fixed icon, and any other value gets the unknown icon. For example, 5
 * gives the rejected icon and 0 or 9 gives the unknown one.
 */
public fun getCallIcon(type: Int) = when (type)
{
    1 -> incomingCallIcon
    2 -> outgoingCallIcon
    3 -> missedCallIcon
    4 -> voicemailCallIcon
    5 -> rejectedCallIcon
    6 -> blockedCallIcon
    7 -> externalAnswerCallIcon
    else -> unknownCallIcon
}

/**
 * The drawables are loaded through the given activity and kept in top-level fields until the next
 * loadIcons call replaces them.
 */
public fun loadIcons(activity: BaseActivity)
{
    outgoingCallIcon = activity.getDrawable(DrawableRes.ic_outgoing_call)!!
    incomingCallIcon = activity.getDrawable(DrawableRes.ic_receive_call)!!
    missedCallIcon = activity.getDrawable(DrawableRes.ic_missed_call)!!
    rejectedCallIcon = activity.getDrawable(DrawableRes.ic_reject_call)!!
    blockedCallIcon = activity.getDrawable(DrawableRes.ic_block)!!
    externalAnswerCallIcon = activity.getDrawable(DrawableRes.ic_externalanswer_call)!!
    voicemailCallIcon = activity.getDrawable(DrawableRes.ic_voicemail)!!
    unknownCallIcon = activity.getDrawable(DrawableRes.ic_unknown_call)!!
}
