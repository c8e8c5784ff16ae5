/*
 * Enumerates where the popup sits relative to the track, each with an int value. BEFORE_TRACK is 0
 * and AFTER_TRACK is 1, which matches their ordinals.
 */
package com.MiviLix.fastScroller;

import kotlin.enums.EnumEntries;

public enum PopupPosition {
    BEFORE_TRACK(0),
    AFTER_TRACK(1);

    public final int getValue() {
        return this.value;
    }

    PopupPosition(int value) {
        this.value = value;
    }

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final PopupPositionCompanion Companion = new PopupPositionCompanion();
    private final int value;
}
