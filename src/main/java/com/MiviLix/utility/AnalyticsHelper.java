package com.MiviLix.utility;

public abstract class AnalyticsHelper {
    /**
     * The EventLogger object, exposed as Companion.
     */
    public static final EventLogger Companion = EventLogger.INSTANCE;
}
