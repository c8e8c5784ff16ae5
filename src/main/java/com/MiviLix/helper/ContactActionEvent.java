package com.MiviLix.helper;

/**
 * Contact action event for EventBus
 */
public final class ContactActionEvent {
    // Empty class for EventBus
}
