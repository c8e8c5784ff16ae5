/*
 * Static one-line wrappers that forward to platform WindowInsets.Builder, Window and
 * CoordinatorLayout methods, with the receiver passed as the first argument. No wrapper adds
 * checks, so a null receiver throws NullPointerException just as the direct call would.
 */
package androidx.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class d0_2 {
    /**
     * The setter wrappers C, D, o, u and z each set one inset type on the builder and return void,
     * so their calls cannot be chained.
     */
    public static void C(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void D(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    /**
     * Starts an empty builder; f instead copies the values of an existing WindowInsets.
     */
    public static WindowInsets.Builder e() {
        return new WindowInsets.Builder();
    }

    /**
     * Turns off the system's contrast enforcement for the status bar of the given window.
     */
    public static void m(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void o(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static WindowInsets.Builder f(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    /**
     * Passes 0 as the default style attribute and i as the default style resource; v swaps these
     * two positions.
     */
    public static void p(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, i);
    }

    public static void u(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    /**
     * Passes i as the default style attribute and 0 as the default style resource, the reverse of
     * p.
     */
    public static void v(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
    }

    public static void z(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}
