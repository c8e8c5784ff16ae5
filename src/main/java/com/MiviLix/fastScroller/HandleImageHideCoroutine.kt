package com.MiviLix.fastScroller

import kotlinx.coroutines.delay

/**
 * A coroutine that hides the handle image after a delay.
 */
suspend fun RecyclerViewFastScroller.handleImageHideCoroutine() {
    // delay is cancellable, so cancelling the job during the wait skips the hide below; that lets
    // a new scroll keep the handle visible.
    delay(handleVisibilityDuration) //Delay for handleVisibilityDuration milliseconds

    //Animate the handle image's visibility to false
    animateVisibility(this.handleImageView, false)
}
