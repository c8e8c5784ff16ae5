/*
 * Declares an empty marker interface with no methods, so implementing it adds no behavior.
 */
package com.MiviLix.cropView.animation;

public interface AnimationMarker {
}
