package com.MiviLix.activity

import kotlinx.coroutines.delay

/** Restarts the top swipe animation after 500 ms. */
suspend fun CustomizeCallScreenDelayedCoroutine(activity: CustomizeCallScreenActivity) {
    // Suspends without blocking; cancelling the job during the wait skips the restart.
    delay(500)
    activity.startTopSwipeAnimation()
}
