package com.MiviLix.helper;

/**
 * Event class for call history updates.
 */
public final class CallHistoryEvent {
    /**
     * Not validated: any int is stored, not only the CallLogHelper EVENT_ values.
     */
    private final int eventType;

    public CallHistoryEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
