package com.MiviLix.utility;

public abstract class AnalyticsHelper {
    /**
     * A single EventLogger is created when the class loads and exposed as Companion.
     */
    public static final EventLogger Companion = new EventLogger();
}
