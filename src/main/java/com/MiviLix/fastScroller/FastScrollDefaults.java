/*
 * Holds the fast scroller's default settings: drawable ids for the handle and popup, handle
 * dimension ids, the popup text style, popup position, scroll direction, and enabled, margin,
 * fixed-size and timing constants. The resource ids, position and direction are private and
 * exposed through static getters, while the boolean and numeric defaults are public constants.
 * INSTANCE is a singleton that has no state of its own.
 */
package com.MiviLix.fastScroller;

import app.dialer.res.DimenRes;
import app.dialer.res.DrawableRes;
import app.dialer.res.StyleIds;

public final class FastScrollDefaults {

    public static int getHandleDrawableId() {
        return FastScrollDefaults.handleDrawableInt;
    }

    public static PopupPosition getPopupPosition() {
        return FastScrollDefaults.popupPosition;
    }

    public static FastScrollDirection getFastScrollDirection() {
        return FastScrollDefaults.fastScrollDirection;
    }

    public static int getPopupDrawableId() {
        return FastScrollDefaults.popupDrawableInt;
    }

    public static int getHandleWidth() {
        return FastScrollDefaults.handleWidth;
    }

    public static int getTextStyle() {
        return FastScrollDefaults.textStyle;
    }

    public static int getHandleHeight() {
        return FastScrollDefaults.handleHeight;
    }

    private static final int popupDrawableInt = DrawableRes.iv_fast_scroll_text_thumb;
    private static final int handleDrawableInt = DrawableRes.iv_fast_scroll_handle;
    /**
     * These are dimension resource ids, not pixel sizes, so they must be resolved through
     * Resources before use as sizes.
     */
    private static final int handleHeight = DimenRes.fastScroll_default_handle_height;
    private static final int handleWidth = DimenRes.fastScroll_default_handle_width;
    private static final int textStyle = StyleIds.FastScrollerTextStyle;
    /**
     * By default the popup sits before the track and scrolling is vertical.
     */
    private static final PopupPosition popupPosition = PopupPosition.BEFORE_TRACK;
    private static final FastScrollDirection fastScrollDirection = FastScrollDirection.VERTICAL;
    public static final boolean isFastScrollEnabled = true;
    public static final int trackMargin = 0;
    public static final boolean isFixedSizeHandle = false;
    /**
     * The handle visibility duration is an int, while the animation and popup durations are longs.
     */
    public static final int handleVisibilityDuration = 1000;
    public static final long animationDuration = 100L;
    public static final long popupVisibilityDuration = 200L;
    public static final FastScrollDefaults INSTANCE = new FastScrollDefaults();
}
