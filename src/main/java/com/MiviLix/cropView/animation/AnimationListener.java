package com.MiviLix.cropView.animation;

/**
 * An AnimationListener listens for animation update events, such as animation
 * start, animation end, and individual animation update cycles.
 */
public interface AnimationListener {

    /**
     * Called when an animation update is performed.
     */
    void onAnimationUpdate(float progress);

    /**
     * Called when an animation has started.
     */
    void onAnimationStart();

    /**
     * Called when an animation has ended.
     */
    void onAnimationEnd();
}
