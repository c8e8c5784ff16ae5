/*
 * Builds two lookup tables once, during class initialization, that turn an enum constant's ordinal
 * into a 1-based case number for switches over FastScrollDirection and PopupPosition.
 */
package com.MiviLix.fastScroller;

/**
 * Maps FastScrollDirection and PopupPosition ordinals to switch case indices.
 */
public abstract class SwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] directionMapping = new int[FastScrollDirection.values().length];
        // Each NoSuchFieldError is caught, so a constant missing at run time leaves its slot at 0
        // instead of failing initialization, and 0 selects the default branch.
        try {
            directionMapping[FastScrollDirection.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            // HORIZONTAL is ordinal 0 and VERTICAL is ordinal 1, so the table ends up {2, 1}:
            // ordinal 0 maps to case 2 and ordinal 1 maps to case 1.
            directionMapping[FastScrollDirection.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = directionMapping;
        int[] positionMapping = new int[PopupPosition.values().length];
        try {
            // Here ordinals and case numbers line up, giving {1, 2}.
            positionMapping[PopupPosition.BEFORE_TRACK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            positionMapping[PopupPosition.AFTER_TRACK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$1 = positionMapping;
    }
}
