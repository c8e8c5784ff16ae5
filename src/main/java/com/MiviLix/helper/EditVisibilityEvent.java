package com.MiviLix.helper;

/**
 * Event for edit mode visibility changes
 */
public final class EditVisibilityEvent {
    /**
     * Set once in the constructor and never changed, so subscribers all see the same value.
     */
    private final boolean isEmpty;

    public EditVisibilityEvent(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public boolean isEmpty() {
        return isEmpty;
    }
}
