/*
 * Adapts Function1 callbacks to static handlers of DialpadActivity, chosen by actionId, and
 * returns the handler's result. Id 0 unboxes a Boolean for onVisibilityChanged. Id 1 refreshes the
 * dialpad state. Id 2 passes an ArrayList to updateRecentNumbers. Any other id passes a Contact to
 * onDialContact.
 */
package com.MiviLix.activity;

import java.util.ArrayList;
import java.util.List;

import app.dialer.model.Contact;
import kotlin.jvm.functions.Function1;

public final class DialpadLambda implements Function1 {
    public final int actionId;
    public final DialpadActivity activity;

    public DialpadLambda(DialpadActivity dialpadActivity, int i) {
        this.actionId = i;
        this.activity = dialpadActivity;
    }

    @Override 
    public Object invoke(Object obj) {
        int i = this.actionId;
        DialpadActivity dialpadActivity = this.activity;
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return DialpadActivity.onVisibilityChanged(dialpadActivity, booleanValue);
            case 1:
                // The argument is only cast and is not passed on, so a value that is not a List
                // throws ClassCastException before the refresh runs.
                List list = (List) obj;
                return DialpadActivity.refreshDialpadState(dialpadActivity);
            case 2:
                return DialpadActivity.updateRecentNumbers(dialpadActivity, (ArrayList) obj);
            default:
                return DialpadActivity.onDialContact(dialpadActivity, (Contact) obj);
        }
    }
}
