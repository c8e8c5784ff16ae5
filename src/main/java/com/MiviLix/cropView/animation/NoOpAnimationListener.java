/*
 * Implements AnimationListener with empty bodies, so start, update and end events for a crop
 * animation are accepted and dropped, while the CropAnimator passed in is kept in a final field.
 */
package com.MiviLix.cropView.animation;

/**
 * Listener that ignores all animation events.
 */
public final class NoOpAnimationListener implements AnimationListener {

    public NoOpAnimationListener(CropAnimator animator) {
        this.outer = animator;
    }

    @Override
    public final void onAnimationUpdate(float progress) {

    }

    @Override
    public final void onAnimationStart() {

    }

    @Override
    public final void onAnimationEnd() {

    }

    final CropAnimator outer;
}
