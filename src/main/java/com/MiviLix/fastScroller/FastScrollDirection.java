/*
 * Enumerates the scroll axes, each with an int value that is separate from its ordinal. VERTICAL
 * has value 0 but ordinal 1, and HORIZONTAL has value 1 but ordinal 0.
 */
package com.MiviLix.fastScroller;

import kotlin.enums.EnumEntries;

public enum FastScrollDirection {
    HORIZONTAL(1),
    VERTICAL(0);

    public final int getValue() {
        return this.value;
    }

    FastScrollDirection(int value) {
        this.value = value;
    }

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final FastScrollDirectionCompanion Companion = new FastScrollDirectionCompanion();
    private final int value;
}
