/*
 * Sends each ValueAnimator frame to one of four CustomizeCallScreenActivity handlers, chosen by
 * actionId. Id 0 translates the top button, 1 runs the bottom button update, 2 translates the
 * bottom button, and any other id runs the top button update. Each frame calls exactly one
 * handler, so each animator needs its own instance with the right id.
 */
package com.MiviLix.activity;

import android.animation.ValueAnimator;

public final class CustomizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int actionId;
    public final CustomizeCallScreenActivity activity;

    public CustomizeAnimatorListener(CustomizeCallScreenActivity customizeCallScreenActivity, int i) {
        this.actionId = i;
        this.activity = customizeCallScreenActivity;
    }

    @Override 
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.actionId;
        CustomizeCallScreenActivity activity = this.activity;
        switch (i) {
            case 0:
                CustomizeCallScreenActivity.onTopButtonTranslate(activity, valueAnimator);
                return;
            case 1:
                CustomizeCallScreenActivity.onBottomButtonAnimUpdate(activity, valueAnimator);
                return;
            case 2:
                CustomizeCallScreenActivity.onBottomButtonTranslate(activity, valueAnimator);
                return;
            default:
                CustomizeCallScreenActivity.onTopButtonAnimUpdate(activity, valueAnimator);
                return;
        }
    }
}
