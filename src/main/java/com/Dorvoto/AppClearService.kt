package com.Dorvoto

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started by MyApplication while the app is in the foreground, so the system tells the app when
 * its task is cleared from the recent apps; the service then stops with it. It is not restarted.
 */
class AppClearService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * START_NOT_STICKY: if the process is killed, the system does not restart the service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Stops once the task is removed, so the service does not outlive the cleared task.
        stopSelf()
    }
}
