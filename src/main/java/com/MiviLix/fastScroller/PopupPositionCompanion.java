/*
 * Declares an empty companion holder with no fields or methods.
 */
package com.MiviLix.fastScroller;

public final class PopupPositionCompanion {
}
