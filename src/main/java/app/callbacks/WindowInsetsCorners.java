/*
 * Static helpers that read the bottom-left and bottom-right RoundedCorner from a WindowInsets.
 */
package app.callbacks;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class WindowInsetsCorners {
    public static RoundedCorner bottomLeftCorner(WindowInsets insets) {
        // 3 and 2 are the Android RoundedCorner position constants for bottom-left and
        // bottom-right. getRoundedCorner returns null where the display has no rounded corner at
        // that position.
        return insets.getRoundedCorner(3);
    }

    public static RoundedCorner bottomRightCorner(WindowInsets insets) {
        return insets.getRoundedCorner(2);
    }
}
