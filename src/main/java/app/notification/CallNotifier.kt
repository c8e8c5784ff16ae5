package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.telecom.Call
import androidx.core.app.NotificationCompat
import app.dialer.model.CallInfo
import app.dialer.res.DrawableRes
import app.dialer.res.StringIds
import com.MiviLix.activity.CallActivity
import com.MiviLix.helper.LogHelper
import com.MiviLix.notification.NotificationHandler
import com.MiviLix.utility.loadBitmapFromUri
import com.MiviLix.helper.CallHelpers

/**
 * The call notification LogHelper keeps in line with the tracked calls: an incoming call (type 0)
 * gets Decline / Answer, any other call Mute / Speaker / End; the actions are broadcasts to
 * NotificationHandler's receiver, tapping opens CallActivity, and a full-screen intent to it is set
 * when LogHelper asks for one.
 */
class CallNotifier(private val context: Context) {
    private val manager = context.getSystemService(NotificationManager::class.java)

    /** What the notification now shows, so the action icons can be redrawn; null when none. */
    private var shown: Array<Any>? = null

    fun showCallNotification(call: Call, info: CallInfo, callType: Int, showFullScreen: Boolean) {
        // Saved first, so refreshActionIcons can repeat this call with the same arguments.
        shown = arrayOf(call, info, callType, showFullScreen)
        val incoming = callType == 0
        // Incoming calls get a high-importance channel, and all other calls a low one.
        val channelId = context.getString(if (incoming) StringIds.channel_id_incoming else StringIds.channel_id_outgoing)
        val channel = NotificationChannel(
            channelId,
            context.getString(if (incoming) StringIds.channel_incoming else StringIds.channel_outgoing),
            if (incoming) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_LOW
        )
        // The ringing comes from telecom itself.
        channel.setSound(null, null)
        // Creating a channel whose id already exists is allowed and does not reset the user's
        // settings for it, so this can run on every redraw.
        manager.createNotificationChannel(channel)

        val callId = CallHelpers.callId(call)
        // The request code is always 0 with FLAG_UPDATE_CURRENT, so each call updates the same
        // PendingIntent and its callId extra.
        val open = PendingIntent.getActivity(
            context, 0, CallActivity.createCallIntent(context, callId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Any type other than 0, 1 and 3 shows as ongoing.
        val status = when (callType) {
            0 -> StringIds.incoming_call
            1 -> StringIds.call_dialing
            3 -> StringIds.call_hold
            else -> StringIds.ongoing_call
        }
        // The title falls back from the name to the number, then to the unknown caller text.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(DrawableRes.ic_call)
            .setContentTitle(info.name.ifEmpty { info.number }.ifEmpty { context.getString(StringIds.unknown_caller) })
            .setContentText(context.getString(status))
            .setLargeIcon(loadBitmapFromUri(context, info.thumb))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(if (incoming) NotificationCompat.PRIORITY_MAX else NotificationCompat.PRIORITY_DEFAULT)
            .setOngoing(true)
            .setOnlyAlertOnce(!incoming)
            .setContentIntent(open)
        // The full-screen intent opens the same CallActivity intent as a tap.
        if (showFullScreen) builder.setFullScreenIntent(open, true)
        if (incoming) {
            // Decline and End share request code 1 and the same action, so they are one
            // PendingIntent.
            builder.addAction(DrawableRes.ic_call_end, context.getString(StringIds.decline), action(1, "com.MiviLix.decline_call", callId))
            builder.addAction(DrawableRes.ic_accept, context.getString(StringIds.answer), action(0, "com.MiviLix.accept_call", callId))
        } else {
            // The icons read the audio state when the notification is built. refreshActionIcons
            // redraws them after the state changes.
            val muteIcon = if (LogHelper.isMicrophoneMuted(context)) DrawableRes.ic_call_mute else DrawableRes.ic_call_mute_unselected
            val speakerIcon = if (LogHelper.isSpeakerRouted()) DrawableRes.ic_call_speaker_selected else DrawableRes.ic_call_speaker_unselected
            builder.addAction(muteIcon, context.getString(StringIds.mute), action(2, "com.MiviLix.mute_click", callId))
            builder.addAction(speakerIcon, context.getString(StringIds.speaker), action(3, "com.MiviLix.speaker_click", callId))
            builder.addAction(DrawableRes.ic_call_end, context.getString(StringIds.end), action(1, "com.MiviLix.decline_call", callId))
        }
        // With a fixed id there is only one call notification at a time, and each call replaces
        // the last.
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    /** Redraws the shown notification, so its mute and speaker icons follow the audio state. */
    fun refreshActionIcons() {
        // Does nothing when nothing is shown. Destructuring an Array reads its first four items.
        val (call, info, callType, showFullScreen) = shown ?: return
        showCallNotification(call as Call, info as CallInfo, callType as Int, showFullScreen as Boolean)
    }

    fun cancelNotification() {
        // Cleared first, so a later refreshActionIcons cannot bring the notification back.
        shown = null
        manager.cancel(NOTIFICATION_ID)
    }

    /**
     * FLAG_IMMUTABLE: the receiver gets extra_callID exactly as set here.
     */
    private fun action(requestCode: Int, action: String, callId: String): PendingIntent =
        PendingIntent.getBroadcast(
            context, requestCode,
            Intent(action).setClass(context, NotificationHandler.NotificationActionReceiver::class.java)
                .putExtra("extra_callID", callId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    companion object {
        const val NOTIFICATION_ID = 1
    }
}
