/*
 * Runnable that runs one dialpad animation step of DialpadActivity, chosen by action: 0 resets, 1
 * shows, 2 hides and any other value finishes. Each instance fixes its action when it is built, so
 * the activity can post several instances for different steps.
 */
package com.MiviLix.activity;

public final class DialpadRunnable implements Runnable {
    public final int action;
    public final DialpadActivity activity;

    public DialpadRunnable(DialpadActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        int i = this.action;
        DialpadActivity activity = this.activity;
        switch (i) {
            case 0:
                DialpadActivity.resetDialpadAnimation(activity);
                return;
            case 1:
                DialpadActivity.showDialpadAnimated(activity);
                return;
            case 2:
                DialpadActivity.hideDialpadAnimated(activity);
                return;
            default:
                DialpadActivity.finishDialpadAnimation(activity);
                return;
        }
    }
}
