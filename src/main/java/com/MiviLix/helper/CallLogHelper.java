package com.MiviLix.helper;

/**
 * Posts call history events on the event bus.
 */
public abstract class CallLogHelper {
    // Call history event types
    public static final int EVENT_CONTACT_DETAILS_REFRESH = 1;
    /**
     * The values are 1, 2, 4 and 6, not contiguous, so never treat them as an index range.
     */
    public static final int EVENT_CONTACT_DETAILS_FINISH = 2;
    public static final int EVENT_CALLLOG_REFRESH = 4;
    public static final int EVENT_CONTACT_SELECT_UPDATE = 6;

    /**
     * A new event object is posted on every call.
     */
    public static void postEvent(int eventType) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new CallHistoryEvent(eventType));
    }
}
